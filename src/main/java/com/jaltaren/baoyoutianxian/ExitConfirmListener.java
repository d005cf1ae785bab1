/*
 * Dialog button handler that closes TabMainActivity by calling finish. It does not dismiss the
 * dialog itself.
 */
package com.jaltaren.baoyoutianxian;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener{
	final TabMainActivity activity;
	ExitConfirmListener(TabMainActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
