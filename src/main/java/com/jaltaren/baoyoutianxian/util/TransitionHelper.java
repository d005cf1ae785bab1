package com.jaltaren.baoyoutianxian.util;

import com.jaltaren.baoyoutianxian.R;

/**
 * Holds the animation pair that TabMainActivity.onPause applies when a tab opens the page screen.
 */
public final class TransitionHelper {
	public static int enterAnim = 0;
	public static int exitAnim = 0;

	/**
	 * 打开页面：新页面从右侧滑入，下面的页面向左滑出
	 */
	public static void prepare() {
		enterAnim = R.anim.page_in;
		exitAnim = R.anim.main_out;
	}

	/**
	 * Zero means no animation; TabMainActivity.onPause clears the pair after one use.
	 */
	public static void reset() {
		enterAnim = 0;
		exitAnim = 0;
	}
}
