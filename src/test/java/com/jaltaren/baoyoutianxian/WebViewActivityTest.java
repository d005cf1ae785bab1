/*
 * Tests the page screen, which is opened with url, title and type extras. open builds such an
 * intent and runs the activity up to resumed. The tests then use the WebView's shadow to read
 * loaded URLs, go-back calls and the installed clients.
 */
package com.jaltaren.baoyoutianxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	private static WebViewActivity open(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		intent.putExtra("url", "http://example.com/page");
		intent.putExtra("title", "订单");
		intent.putExtra("type", type);
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	@Test
	public void typeChoosesControls() {
		// The row index is the type: type 0 shows the back button and the bottom bar, type 1 shows
		// only the back button, and type 2 shows neither.
		int[][] shown = {{View.VISIBLE, View.VISIBLE}, {View.VISIBLE, View.GONE}, {View.GONE, View.GONE}};
		for (int type = 0; type < shown.length; type++) {
			WebViewActivity activity = open(type);
			assertEquals(shown[type][0], activity.findViewById(R.id.back_btn).getVisibility());
			assertEquals(shown[type][1], activity.findViewById(R.id.bottom_operations).getVisibility());
		}
	}

	@Test
	public void loadsPageAndBackButtonCloses() {
		WebViewActivity activity = open(0);
		// The url extra is loaded during setup, and the title extra appears in the title view.
		assertEquals("http://example.com/page", shadowOf(activity.webView).getLastLoadedUrl());
		assertEquals("订单", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		activity.findViewById(R.id.back_btn).performClick();
		assertTrue(activity.isFinishing());
		// Closing with the back button must set main_in as the enter animation and out as the exit
		// animation.
		assertEquals(R.anim.main_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void backKeyWalksHistoryThenCloses() {
		WebViewActivity activity = open(0);
		ShadowWebView web = shadowOf(activity.webView);
		// canGoBack decides what the back key does. When it is true, the WebView goes back once
		// and the activity stays. When it is false, the key finishes the activity.
		web.setCanGoBack(true);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(activity.isFinishing());
		web.setCanGoBack(false);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clientsKeepLinksAndShowProgress() {
		WebViewActivity activity = open(0);
		ShadowWebView web = shadowOf(activity.webView);
		// The client returns true and loads the new URL into the same view instead of handing it
		// elsewhere.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://example.com/next"));
		assertEquals("http://example.com/next", web.getLastLoadedUrl());

		// A progress of 50 shows the bar at 50, and 100 hides it.
		web.getWebChromeClient().onProgressChanged(activity.webView, 50);
		assertEquals(View.VISIBLE, activity.refreshProgress.getVisibility());
		assertEquals(50, activity.refreshProgress.getProgress());
		web.getWebChromeClient().onProgressChanged(activity.webView, 100);
		assertEquals(View.GONE, activity.refreshProgress.getVisibility());
	}
}
