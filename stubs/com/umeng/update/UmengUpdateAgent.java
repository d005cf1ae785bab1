// Stand-in for the Umeng update SDK: there is no update server here, so it never reports a newer version.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	/**
	 * Does nothing, unlike the SDK, which checks for a newer version.
	 */
	public static void update(Context context) {
	}

	public static void forceUpdate(Context context) {
	}
}
