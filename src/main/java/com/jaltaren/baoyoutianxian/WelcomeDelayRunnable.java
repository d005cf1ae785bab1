/*
 * Runnable that runs WelcomeActivity's static network check when it fires and ignores the boolean
 * result.
 */
package com.jaltaren.baoyoutianxian;

final class WelcomeDelayRunnable implements Runnable{
	final WelcomeActivity activity;
	WelcomeDelayRunnable(WelcomeActivity activity){
		this.activity = activity;
	}
	@Override
	public final void run() {
		WelcomeActivity.checkNetwork(activity);
	}
}
