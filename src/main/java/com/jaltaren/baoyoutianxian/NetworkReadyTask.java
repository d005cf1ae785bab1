/*
 * Runnable that opens TabMainActivity and then finishes WelcomeActivity, so pressing back does not
 * return to the welcome screen.
 */
package com.jaltaren.baoyoutianxian;

import android.content.Intent;

final class NetworkReadyTask implements Runnable{
	final WelcomeActivity activity;
	NetworkReadyTask(WelcomeActivity activity){
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity.startActivity(new Intent(activity, TabMainActivity.class));
		activity.finish();
	}
}
