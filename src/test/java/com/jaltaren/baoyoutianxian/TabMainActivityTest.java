/*
 * Tests the tab host screen: tab bar clicks, the back-key exit dialog and its three buttons, and
 * the transition applied on pause. The activity controller is kept so a test can drive pause
 * itself. Dialog button clicks idle the main looper, so work the handler posts has run before the
 * asserts.
 */
package com.jaltaren.baoyoutianxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.jaltaren.baoyoutianxian.util.TransitionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {
	/**
	 * setup takes the activity through create and resume. Keeping the controller lets a test call
	 * pause later.
	 */
	private final ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).setup();
	private final TabMainActivity activity = controller.get();

	@Test
	public void tabBarSwitchesTabs() {
		// The arrays run in parallel: clicking buttons[i] must select tags[i] and make the current
		// activity match screens[i]. Each screen string is the class simple name plus the title
		// extra, which is null when the screen got no title. Home is clicked last, so switching
		// back from another tab is tested too.
		int[] buttons = {R.id.tab_commend, R.id.tab_save, R.id.tab_save1, R.id.tab_home};
		String[] tags = {"TS_COMMEND", "TS_SAVE", "TS_SAVE1", "TS_HOME"};
		String[] screens = {"WebViewActivity 商城", "WebViewActivity 划算", "GengDuoActivity null", "GuangYiGuangActivity null"};
		for (int i = 0; i < buttons.length; i++) {
			((RadioButton) activity.findViewById(buttons[i])).performClick();
			assertEquals(tags[i], activity.getTabHost().getCurrentTabTag());
			assertEquals(screens[i], activity.getCurrentActivity().getClass().getSimpleName() + " "
					+ activity.getCurrentActivity().getIntent().getStringExtra("title"));
		}
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog pressBack() {
		// Moves time ahead 2001 ms so this press falls outside the two-second window of any
		// earlier one, and each call opens a new exit dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗?", shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void backKeyAsksBeforeExit() {
		AlertDialog dialog = pressBack();
		// A second press within two seconds opens no other dialog.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
		// The negative button only dismisses the dialog.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// The neutral button starts a HOME-category intent and leaves the activity running.
		click(pressBack(), AlertDialog.BUTTON_NEUTRAL);
		assertTrue(shadowOf((Activity) activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertFalse(activity.isFinishing());

		// Only the positive button finishes the activity.
		click(pressBack(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseAppliesPreparedTransitionOnce() {
		// onPause must pass the prepared pair to the pending transition and reset both fields to
		// 0, so the pair is applied only once.
		TransitionHelper.prepare();
		controller.pause();
		assertEquals(R.anim.page_in, shadowOf((Activity) activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.main_out, shadowOf((Activity) activity).getPendingTransitionExitAnimationResourceId());
		assertEquals(0, TransitionHelper.enterAnim);
		assertEquals(0, TransitionHelper.exitAnim);
	}
}
