/*
 * Drives the launch under Robolectric, which does not start activities by itself. Each screen's
 * recorded start intents are read and handed to start, which builds the next activity. Waits mix
 * main-looper idling with real sleeps, because the step to the tab host and the category download
 * run on other threads.
 */
package com.jaltaren.baoyoutianxian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import deals.DealsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: runs the app under Robolectric from its launch intent, with the deals server behind
 * the proxy settings, and prints what each screen shows. Run with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void launch() throws Exception {
		DealsServer.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity welcome = start(launch);
		print(welcome);
		// Moves the paused main looper ahead 1500 ms so the splash's delayed network check runs.
		// The loop below then sleeps in real time, because the next activity is started from
		// another thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// Waits at most 100 × 50 ms = 5 s. If nothing was started by then, print returns null and
		// start throws on the null intent.
		for (int i = 0; i < 100 && shadowOf(welcome).peekNextStartedActivity() == null; i++) {
			Thread.sleep(50);
		}
		// print also drains the welcome screen's started intents and returns the last one, which
		// is the intent for the tab host.
		TabMainActivity tabs = (TabMainActivity) start(print(welcome));
		// The current tab is the home tab, whose activity is the category grid screen.
		GuangYiGuangActivity grid = (GuangYiGuangActivity) tabs.getCurrentActivity();
		// Waits up to 200 × 50 ms = 10 s. Each pass sleeps so the background download can finish,
		// then idles the looper so onPostExecute can set the adapter and the grid can get child
		// views.
		for (int i = 0; i < 200 && grid.classifyGrid.getChildCount() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(tabs);
	}

	private static Activity start(Intent intent) throws Exception {
		System.out.println("started: " + intent);
		// Robolectric builds activities by class, so the class named in the intent's component is
		// loaded here. asSubclass throws ClassCastException if that class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs the activity through create, start and resume and makes it visible before it
		// is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Prints the activity's visible views, the toast shown since the last print and the intents it started; returns the last one. */
	private static Intent print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
		print(activity.getWindow().getDecorView(), "");
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		// Resetting is what limits the next print to newer toasts. getTextOfLatestToast prints
		// null when no toast was shown.
		ShadowToast.reset();
		Intent last = null;
		// getNextStartedActivity removes each intent it returns, so this loop empties the queue.
		// last is updated after the body, so for intents A then B both are printed and B is
		// returned.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; last = intent) {
			System.out.println("intent: " + intent);
		}
		return last;
	}

	private static void print(View view, String indent) {
		// Views that are INVISIBLE or GONE are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// getResourceEntryName gives the id's name without package or type, so a view with
		// R.id.title prints as title.
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			// Each level of nesting adds two spaces of indent.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
