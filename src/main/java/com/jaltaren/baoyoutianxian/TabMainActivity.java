/*
 * The root screen, holding four tabs in a TabHost: the home screen, two WebViewActivity pages with
 * type 2 that show neither a back button nor a bottom bar, and the more screen. A
 * TabSwitchListener receives the main_radio group's check changes together with the TabHost.
 * dispatchKeyEvent intercepts the back key to offer an exit dialog. onPause applies the enter and
 * exit animations held in TransitionHelper before pausing.
 */
package com.jaltaren.baoyoutianxian;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.jaltaren.baoyoutianxian.util.TransitionHelper;
import com.umeng.update.UmengUpdateAgent;

public class TabMainActivity extends TabActivity{
	/**
	 * Time of the last back press that opened the exit dialog; its starting value of 0 means the
	 * first press always opens it.
	 */
	private long lastBackPressTime = 0; 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_main_activity);
		UmengUpdateAgent.update(this);
		TabHost tabHost = getTabHost();
		UmengUpdateAgent.update(this);
		// Tabs are added in this order with the home tab first, so the home tab is the one shown
		// at start.
		TabHost.TabSpec homeTab = tabHost.newTabSpec("TS_HOME")
				.setIndicator("TS_HOME").setContent(new Intent(this, GuangYiGuangActivity.class));
		tabHost.addTab(homeTab);
		Intent mallIntent = new Intent(this,WebViewActivity.class);
		mallIntent.putExtra("url", "http://cloud.deals-app.example/searchtb/ai.php?app_id=YOUR_APP_ID&sche=zhekou&app_channel=Android");
		mallIntent.putExtra("title", "商城");
		mallIntent.putExtra("type", 2);
		TabHost.TabSpec mallTab = tabHost.newTabSpec("TS_COMMEND").setIndicator("TS_COMMEND").setContent(mallIntent);
		tabHost.addTab(mallTab);
		
		Intent bargainIntent = new Intent(this,WebViewActivity.class);
		bargainIntent.putExtra("url", "http://cloud.deals-app.example/searchtb/tttj.php?app_id=YOUR_APP_ID&sche=zhekou&app_channel=Android");
		bargainIntent.putExtra("title", "划算");
		bargainIntent.putExtra("type", 2);//0显示底部按钮和返回按钮，1只显示返回按钮，2都不显示
		
		TabHost.TabSpec bargainTab = tabHost.newTabSpec("TS_SAVE").setIndicator("TS_SAVE").setContent(bargainIntent);
		tabHost.addTab(bargainTab);
		TabHost.TabSpec moreTab = tabHost
				.newTabSpec("TS_SAVE1")
				.setIndicator("TS_SAVE1")
				.setContent(
						new Intent(this, GengDuoActivity.class));
		tabHost.addTab(moreTab);
		RadioGroup radioGroup = (RadioGroup) this
				.findViewById(R.id.main_radio);
		radioGroup
				.setOnCheckedChangeListener(new TabSwitchListener(this, tabHost));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		System.out.println("点击了");
		// Back key down is handled here and never reaches super.dispatchKeyEvent, whether or not
		// the dialog opens. Back key up and every other key go on to super.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				System.out.println("点击了1");
				// The dialog shows only when more than 2 * 1000 = 2000 ms have passed since
				// lastBackPressTime, the time it last showed. For example, a gap of 2500 ms shows it
				// and a gap of 1500 ms does not.
				if ((System.currentTimeMillis() - lastBackPressTime) > (2 * 1000)) { // 2秒内没按过返回键
					AlertDialog.Builder builder = new AlertDialog.Builder(TabMainActivity.this);
					builder.setMessage("确定要退出吗?");
					builder.setTitle("提示");
					// Each of the three choices gets a listener that holds this activity: confirm,
					// minimize and cancel.
					builder.setPositiveButton("确定", new ExitConfirmListener(this));
					builder.setNeutralButton("最小化", new MinimizeListener(this));
					builder.setNegativeButton("取消", new CancelListener(this));
					builder.create().show();
					// Recorded only when the dialog opens, so a second press within 2000 ms of it
					// is swallowed without another dialog.
					lastBackPressTime = System.currentTimeMillis();
				}
				return false;
			}
		}
			return super.dispatchKeyEvent(event);
	}
	
	@Override
    protected void onPause() {
        // Both ids must be nonzero; a zero in either leaves the default transition. The override
        // runs before super.onPause, and TransitionHelper.reset() is called once it has been
        // applied.
        if (TransitionHelper.enterAnim != 0 && TransitionHelper.exitAnim != 0) {
            super.overridePendingTransition(TransitionHelper.enterAnim, TransitionHelper.exitAnim);
            TransitionHelper.reset();
        }
        super.onPause();
    }
}
