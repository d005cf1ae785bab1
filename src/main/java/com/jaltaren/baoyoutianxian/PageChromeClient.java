/*
 * Shows WebView loading progress on WebViewActivity's progress bar. Any value below 100 shows the
 * bar and sets its level, and 100 hides it. For example, 50 shows the bar at 50, and 100 sets it
 * to GONE without changing the level.
 */
package com.jaltaren.baoyoutianxian;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PageChromeClient extends WebChromeClient{
	final WebViewActivity activity;
	PageChromeClient(WebViewActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress < 100) {
			activity.refreshProgress.setVisibility(View.VISIBLE);
			activity.refreshProgress.setProgress(newProgress);
		} else {
			activity.refreshProgress.setVisibility(View.GONE);
		}
	}
}
