/*
 * Tests the category grid and search box screen against the local deals server. AsyncTask work
 * goes to a PausedExecutorService, so the category download runs only when load() runs it. That
 * lets tests look at the screen both before and after the data arrives. Searches and item clicks
 * are checked through the WebViewActivity intent they start: SEARCH plus the query, the title, and
 * type 1.
 */
package com.jaltaren.baoyoutianxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import deals.DealsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GuangYiGuangActivityTest {
	/**
	 * Expected prefix of every search URL. Each search intent's url must equal this prefix
	 * followed by the encoded query.
	 */
	private static final String SEARCH = "http://cloud.deals-app.example/searchtb/so.php?app_id=YOUR_APP_ID&sche=zhekou&app_channel=Android&q=";
	/**
	 * Holds AsyncTask work until runAll, so the activity built in setUp cannot fetch on its own.
	 */
	private final PausedExecutorService executor = new PausedExecutorService();
	private HttpServer server;
	private GuangYiGuangActivity activity;

	@Before
	public void setUp() throws Exception {
		// Starts the server and points the HTTP proxy properties at it, so the app's fetch URL
		// reaches the local files.
		server = DealsServer.start();
		// Has to come before the activity is built, because the load task is submitted while the
		// activity is being set up.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		activity = Robolectric.buildActivity(GuangYiGuangActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void load() {
		// runAll runs doInBackground on the test thread. Idling the main looper afterwards
		// delivers onPostExecute.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertPage(Intent intent, String query, String title) {
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(SEARCH + query, intent.getStringExtra("url"));
		assertEquals(title, intent.getStringExtra("title"));
		assertEquals(1, intent.getIntExtra("type", -1));
	}

	@Test
	public void gridShowsCheckedCategory() {
		load();
		// The served data has two items in the first category, the first named 连衣裙. Checking
		// radioButton3 switches the grid to that button's category, whose first item is 耳机. The
		// checked button grows to 14 and the others drop to 12.
		assertEquals(2, activity.classifyGrid.getAdapter().getCount());
		assertEquals("连衣裙", ((Map<?, ?>) activity.classifyGrid.getAdapter().getItem(0)).get("name"));

		activity.radioButton3.performClick();
		assertEquals("耳机", ((Map<?, ?>) activity.classifyGrid.getAdapter().getItem(0)).get("name"));
		assertEquals(14f, activity.radioButton3.getTextSize(), 0f);
		assertEquals(12f, activity.radioButton0.getTextSize(), 0f);
	}

	@Test
	public void itemClickSearchesItsName() {
		load();
		// Clicks position 1 of the first category. The search must use that item's name, 运动鞋, as
		// its title.
		activity.classifyGrid.performItemClick(null, 1, 1);
		assertPage(shadowOf(activity).getNextStartedActivity(), "%E8%BF%90%E5%8A%A8%E9%9E%8B", "运动鞋");
	}

	@Test
	public void checkBeforeDataSaysLoading() {
		// No load() has run, so items is empty. Checking another category shows the loading toast
		// and leaves radioButton0 checked.
		activity.radioButton3.performClick();
		assertEquals("数据加载中。。。", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.radioButton0.isChecked());
	}

	@Test
	public void serverDownLeavesGridEmpty() {
		// Stopping the server before the executor runs makes the connection fail. doInBackground
		// then returns null, so no adapter is ever set.
		server.stop(0);
		load();
		assertNull(activity.classifyAdapter);
		assertNull(activity.classifyGrid.getAdapter());
	}

	@Test
	public void searchBoxShowsButtonsAndSearches() {
		EditText box = (EditText) activity.findViewById(R.id.search_edittext);
		// Typing text shows the search and clear buttons. The search button and the IME search
		// action must both open the same search page.
		box.setText("连衣裙 女");
		assertEquals(View.VISIBLE, activity.searchButton.getVisibility());
		assertEquals(View.VISIBLE, activity.clearTextButton.getVisibility());

		activity.searchButton.performClick();
		assertPage(shadowOf(activity).getNextStartedActivity(), "%E8%BF%9E%E8%A1%A3%E8%A3%99+%E5%A5%B3", "连衣裙 女");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertPage(shadowOf(activity).getNextStartedActivity(), "%E8%BF%9E%E8%A1%A3%E8%A3%99+%E5%A5%B3", "连衣裙 女");

		// Clearing empties the box and hides both buttons again.
		activity.clearTextButton.performClick();
		assertEquals("", box.getText().toString());
		assertEquals(View.GONE, activity.searchButton.getVisibility());
		assertEquals(View.GONE, activity.clearTextButton.getVisibility());
	}
}
