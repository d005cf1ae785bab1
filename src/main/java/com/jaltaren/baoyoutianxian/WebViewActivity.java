/*
 * Shows one web page chosen by the launching intent: the url, title and type extras set the page,
 * the header text and which controls appear. The header back button, or the back key once the
 * history runs out, closes the screen with the main_in and out animations. The bottom bar's images
 * drive the WebView's history and reload, and JavaScript is enabled. PageWebViewClient and
 * PageChromeClient receive this activity and can reach its package-private webView,
 * refreshProgress and pageTitle fields.
 */
package com.jaltaren.baoyoutianxian;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class WebViewActivity extends Activity implements View.OnClickListener {
	 
	private TextView backButton;
	private TextView titleView;
	private ImageView backImage;
	private ImageView forwardImage;
	private ImageView refreshImage;
	 WebView webView;
	 ProgressBar refreshProgress;
	 String pageTitle;
	 private String pageUrl;
	 private LinearLayout bottomOperations;
	 private int type;
	 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			WebViewActivity.this.finish();
			// Called right after finish() so the closing transition uses main_in and out instead
			// of the default.
			WebViewActivity.this.overridePendingTransition(R.anim.main_in, R.anim.out);
			break;
		case R.id.back:
			webView.goBack();
			break;
		case R.id.forward:
			webView.goForward();
			break;
		case R.id.refresh:
			webView.reload();
			break;
		}
	}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		pageTitle = getIntent().getStringExtra("title");
		pageUrl = getIntent().getStringExtra("url");
		// A missing type extra reads as 0, the mode in which every control shows; values other
		// than 0, 1 and 2 leave the visibility set by the layout.
		type = getIntent().getIntExtra("type", 0);
		backButton = (TextView)findViewById(R.id.back_btn);
		titleView = (TextView)findViewById(R.id.title);
		webView = (WebView)findViewById(R.id.web);
		bottomOperations = (LinearLayout)findViewById(R.id.bottom_operations);
		backImage = (ImageView)findViewById(R.id.back);
		forwardImage = (ImageView)findViewById(R.id.forward);
		refreshImage = (ImageView)findViewById(R.id.refresh);
		refreshProgress = (ProgressBar)findViewById(R.id.refresh_progress);
		
		if(type == 0){//0显示底部按钮和返回按钮，1只显示返回按钮，2都不显示
			bottomOperations.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
		} else if(type == 1){
			bottomOperations.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		}else if(type == 2){
			bottomOperations.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
		}
		
		backButton.setOnClickListener(this);
		backImage.setOnClickListener(this);
		forwardImage.setOnClickListener(this);
		refreshImage.setOnClickListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(pageUrl);
		titleView.setText(pageTitle);
		webView.setWebViewClient(new PageWebViewClient(this));
		webView.setWebChromeClient(new PageChromeClient(this));
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Only the first key-down of a press counts, and held-key repeats do nothing. The back
            // key walks back through the page history until none is left, then closes the screen.
            if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
                    if(webView.canGoBack())
                            webView.goBack();  //后退
                    else{
                        WebViewActivity.this.finish();
                        WebViewActivity.this.overridePendingTransition(R.anim.main_in, R.anim.out);
                    }
            }
            // Returns false for every key without calling super.onKeyDown.
            return false;
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
