/*
 * Checks the rows of the more-options screen under Robolectric. Each test clicks a row by its view
 * id, then checks the toast it shows or the intent it starts. The clear-cache test fills both
 * image loader caches first, so finding them empty after the click shows that the row cleared
 * them.
 */
package com.jaltaren.baoyoutianxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.fb.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GengDuoActivityTest {
	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own freshly
	 * set-up activity.
	 */
	private final GengDuoActivity activity = Robolectric.buildActivity(GengDuoActivity.class).setup().get();

	/**
	 * Returns the next recorded started intent and removes it from the queue, or returns null if
	 * the click started nothing.
	 */
	private Intent click(int row) {
		activity.findViewById(row).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void clearCacheEmptiesBothCaches() throws Exception {
		// A 4×4 bitmap is enough to make a memory cache entry. The disc cache only maps the key to
		// a file path, so the file is created by hand, and createNewFile must report that it did
		// not exist before.
		ImageLoader.getInstance().getMemoryCache().put("pic", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		File cached = ImageLoader.getInstance().getDiscCache().get("pic");
		assertTrue(cached.createNewFile());
		click(R.id.qingchu);
		assertTrue(ImageLoader.getInstance().getMemoryCache().keys().isEmpty());
		assertFalse(cached.exists());
		assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowsOpenTheirScreens() {
		click(R.id.gengxin);
		assertEquals("已是最新版本了", ShadowToast.getTextOfLatestToast());
		assertEquals(FeedbackActivity.class.getName(), click(R.id.yijian).getComponent().getClassName());

		// The three arrays run in parallel: row i must open WebViewActivity with titles[i] as
		// title, a url ending in urls[i], and type 0.
		int[] rows = {R.id.dingdan, R.id.dizhi, R.id.taobao};
		String[] titles = {"订单", "购物车", "登录"};
		String[] urls = {"olist.htm?sta=4", "cart.htm?spm=0.0.0.0", "#!/awp/mtb/mtb.htm"};
		for (int i = 0; i < rows.length; i++) {
			Intent intent = click(rows[i]);
			assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
			assertTrue(intent.getStringExtra("url").endsWith(urls[i]));
			assertEquals(titles[i], intent.getStringExtra("title"));
			assertEquals(0, intent.getIntExtra("type", -1));
		}
	}
}
