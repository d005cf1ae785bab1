/*
 * Dialog button handler that opens the system wireless settings screen. WelcomeActivity is not
 * finished, and this handler does not learn when the user comes back.
 */
package com.jaltaren.baoyoutianxian;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class NetworkSettingsConfirmListener implements DialogInterface.OnClickListener{
	final WelcomeActivity activity;
	NetworkSettingsConfirmListener(WelcomeActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
