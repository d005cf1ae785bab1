/*
 * Dialog button handler for the no-network prompt. It dismisses the dialog and then finishes
 * WelcomeActivity, which ends the welcome screen.
 */
package com.jaltaren.baoyoutianxian;

import android.content.DialogInterface;

final class NetworkSettingsCancelListener implements DialogInterface.OnClickListener{
	final WelcomeActivity activity;
	NetworkSettingsCancelListener(WelcomeActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
