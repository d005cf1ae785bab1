/*
 * Dialog button handler for TabMainActivity that only dismisses the dialog, so the activity keeps
 * running.
 */
package com.jaltaren.baoyoutianxian;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener{
	final TabMainActivity activity;
	CancelListener(TabMainActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
