/*
 * Dialog button handler that sends the user to the home screen with a main intent in the HOME
 * category. TabMainActivity is not finished, so it stays in the background.
 */
package com.jaltaren.baoyoutianxian;

import android.content.DialogInterface;
import android.content.Intent;

final class MinimizeListener implements DialogInterface.OnClickListener{
	final TabMainActivity activity;
	MinimizeListener(TabMainActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 回到桌面，程序留在后台
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(home);
	}
}
