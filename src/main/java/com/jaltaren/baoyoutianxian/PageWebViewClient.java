/*
 * WebViewClient for WebViewActivity that loads every requested URL into the same WebView and
 * returns true to mark the request as handled.
 */
package com.jaltaren.baoyoutianxian;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageWebViewClient extends WebViewClient{
	final WebViewActivity activity;
	PageWebViewClient(WebViewActivity activity){
		this.activity = activity;
	}
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 链接在本页面内打开，不跳到浏览器
		view.loadUrl(url);
		return true;
	}
}
