/*
 * A settings-style screen of six clickable rows, each wired in onCreate to this activity's
 * onClick, which dispatches on the row's view id. Two rows act in place: one empties the image
 * loader's disk and memory caches, and one asks the update agent for a forced check. One row opens
 * the feedback screen. The other three open WebViewActivity on a fixed page with a title and type
 * 0, after calling TransitionHelper.prepare().
 */
package com.jaltaren.baoyoutianxian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltaren.baoyoutianxian.util.TransitionHelper;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

public class GengDuoActivity extends Activity implements View.OnClickListener{

	private RelativeLayout clearCacheLayout;
	private RelativeLayout updateLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout orderLayout;
	private RelativeLayout cartLayout;
	private RelativeLayout taobaoLayout;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qingchu:
			// Clears the caches of the ImageLoader instance that MyApplication set up, both the
			// files on disk and the bitmaps in memory.
			ImageLoader.getInstance().clearDiscCache();
			ImageLoader.getInstance().clearMemoryCache();
			Toast.makeText(GengDuoActivity.this, "缓存清理完成", Toast.LENGTH_LONG).show();
			break;
		case R.id.gengxin:
			UmengUpdateAgent.forceUpdate(GengDuoActivity.this);
			Toast.makeText(GengDuoActivity.this, "已是最新版本了", Toast.LENGTH_LONG).show();
			break;
		case R.id.yijian:
			FeedbackAgent agent = new FeedbackAgent(this);
			agent.startFeedbackActivity();
			break;
		case R.id.dingdan:
			Intent orderIntent = new Intent(GengDuoActivity.this,WebViewActivity.class);
			orderIntent.putExtra("url", "http://h5.m.taobao.com/awp/mtb/mtb.htm#!/awp/mtb/olist.htm?sta=4");
			orderIntent.putExtra("title", "订单");
			// Type 0 makes WebViewActivity show both its bottom navigation bar and its back
			// button.
			orderIntent.putExtra("type", 0);
			// Called before startActivity on each page-opening path; TabMainActivity.onPause
			// applies the enter and exit animations held in TransitionHelper when both are
			// nonzero.
			TransitionHelper.prepare();
			startActivity(orderIntent);
			break;
		case R.id.dizhi:
			// Although the row's id is dizhi, it opens the cart page, titled 购物车.
			Intent cartIntent = new Intent(GengDuoActivity.this,WebViewActivity.class);
			cartIntent.putExtra("url", "http://h5.m.taobao.com/awp/base/cart.htm?spm=0.0.0.0#!/awp/base/cart.htm?spm=0.0.0.0");
			cartIntent.putExtra("title", "购物车");
			cartIntent.putExtra("type", 0);
			TransitionHelper.prepare();
			startActivity(cartIntent);
			break;
		case R.id.taobao:
			Intent taobaoIntent = new Intent(GengDuoActivity.this,WebViewActivity.class);
			taobaoIntent.putExtra("url", "http://h5.m.taobao.com/awp/mtb/mtb.htm#!/awp/mtb/mtb.htm");
			taobaoIntent.putExtra("title", "登录");
			taobaoIntent.putExtra("type", 0);
			TransitionHelper.prepare();
			startActivity(taobaoIntent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gengduo_activity);
		clearCacheLayout = (RelativeLayout)findViewById(R.id.qingchu);
		updateLayout = (RelativeLayout)findViewById(R.id.gengxin);
		feedbackLayout = (RelativeLayout)findViewById(R.id.yijian);
		orderLayout = (RelativeLayout)findViewById(R.id.dingdan);
		cartLayout = (RelativeLayout)findViewById(R.id.dizhi);
		taobaoLayout = (RelativeLayout)findViewById(R.id.taobao);
		// All six rows share this activity as their listener, so a new row needs both a case in
		// onClick and a setOnClickListener call here.
		clearCacheLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		cartLayout.setOnClickListener(this);
		taobaoLayout.setOnClickListener(this);
	}

	

	
}
