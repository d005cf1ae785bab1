/*
 * A splash screen. onCreate starts push registration unless the stored bind_flag reads ok, then
 * posts WelcomeDelayRunnable to run after 1500 ms. checkNetwork is a static helper that either
 * starts NetworkReadyTask on a new thread or asks, through a dialog, whether to open the network
 * settings.
 */
package com.jaltaren.baoyoutianxian;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.jaltaren.baoyoutianxian.util.MetaDataUtil;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends Activity {
    /**
     * 检查网络：有网络时启动后台任务，没有时提示是否设置网络
     */
    static boolean checkNetwork(WelcomeActivity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE);
        boolean available;
        // A null active network means there is no connection, so the dialog opens. Otherwise
        // NetworkReadyTask starts, and the returned flag is that network's isAvailable() value.
        if (manager.getActiveNetworkInfo() != null) {
            available = manager.getActiveNetworkInfo().isAvailable();
            Toast.makeText(activity, "网络已经打开", Toast.LENGTH_LONG).show();
            new Thread(new NetworkReadyTask(activity)).start();
        } else {
            new AlertDialog.Builder(activity).setTitle("没有可用的网络")
                    .setMessage("是否对网络进行设置？")
                    .setPositiveButton("是", new NetworkSettingsConfirmListener(activity))
                    .setNeutralButton("否", new NetworkSettingsCancelListener(activity)).show();
            // The dialog does not block, so the method returns false at once and the user's answer
            // is handled later by the listeners.
            available = false;
        }
        return available;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.aty_welcome);
        //检查账号绑定状态
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Compared case-insensitively, so OK and ok both count as bound; a missing key reads as
        // the default and does not match.
        boolean hasBind = "ok".equalsIgnoreCase(preferences.getString("bind_flag", ""));
        if (!hasBind) {
        	PushManager.startWork(getApplicationContext(), 0, MetaDataUtil.getMetaValue(WelcomeActivity.this, "api_key"));
        }
        // The Handler is created on the main thread, so WelcomeDelayRunnable runs on that thread
        // 1500 ms after onCreate.
        new Handler().postDelayed(new WelcomeDelayRunnable(this), 1500);
    }
    
    @Override
    protected void onPause() {
        System.gc();
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

}
