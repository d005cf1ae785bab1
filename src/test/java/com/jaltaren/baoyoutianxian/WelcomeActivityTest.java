/*
 * Tests the splash screen's delayed network check, the no-network dialog and the push registration
 * that runs until the app is bound. splashAfterDelay builds the activity and moves the main looper
 * ahead 1500 ms so the delayed check has run. Robolectric reports a connected active network by
 * default, so the no-network test clears it first.
 */
package com.jaltaren.baoyoutianxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
	private static WelcomeActivity splashAfterDelay() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		return activity;
	}

	@Test
	public void networkOpensTabHost() throws InterruptedException {
		// With a network there is a toast first, and then the tab host is started from another
		// thread. The test therefore polls in real time, up to 100 × 50 ms = 5 s.
		WelcomeActivity activity = splashAfterDelay();
		assertEquals("网络已经打开", ShadowToast.getTextOfLatestToast());
		// NetworkReadyTask runs on its own thread.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(activity.isFinishing());
		assertEquals(TabMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noNetworkAsksForSettings() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the check fail and show the settings dialog.
		shadowOf(manager).setActiveNetworkInfo(null);
		WelcomeActivity activity = splashAfterDelay();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有可用的网络", shadowOf(dialog).getTitle());
		// The positive button opens the wireless settings.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		// Calling the check directly returns false while there is no network and shows a new
		// dialog. Its neutral button finishes the welcome screen.
		assertFalse(WelcomeActivity.checkNetwork(activity));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pushRegistersOnlyUntilBound() {
		splashAfterDelay();
		// The first splash logs exactly one startWork line, and that line contains the expected
		// key string.
		assertEquals(1, ShadowLog.getLogsForTag("PushManager").size());
		assertTrue(ShadowLog.getLogsForTag("PushManager").get(0).msg.contains("YOUR_API_KEY"));

		// commit writes synchronously, so the next splash already sees bind_flag as OK. Clearing
		// the log leaves only the second run's output to check.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("bind_flag", "OK").commit();
		ShadowLog.clear();
		splashAfterDelay();
		assertTrue(ShadowLog.getLogsForTag("PushManager").isEmpty());
	}
}
