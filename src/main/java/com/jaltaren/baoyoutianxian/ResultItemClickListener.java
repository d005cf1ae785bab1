/*
 * Opens a search for a tapped grid item. The item is read from the adapter as a string map, and
 * its name value becomes both the URL-encoded query and the page title. WebViewActivity then
 * starts with type 1, after TransitionHelper.prepare().
 */
package com.jaltaren.baoyoutianxian;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltaren.baoyoutianxian.util.TransitionHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

final class ResultItemClickListener implements AdapterView.OnItemClickListener{
	final GuangYiGuangActivity activity;
	ResultItemClickListener(GuangYiGuangActivity activity){
		this.activity = activity;
	}
	/**
	 * Reused across clicks; each click replaces it with a fresh Intent before use.
	 */
	private Intent intent;
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
		 // The cast assumes every adapter item is a Map<String, String> holding a name key.
		 @SuppressWarnings("unchecked")
		Map<String, String> clickedItem = (Map<String, String>) parent
				.getItemAtPosition(position);
		 intent = new Intent(activity,WebViewActivity.class);
		 try {
			intent.putExtra("url", "http://cloud.deals-app.example/searchtb/so.php?app_id=YOUR_APP_ID&sche=zhekou&app_channel=Android&q="+URLEncoder.encode(clickedItem.get("name"), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		intent.putExtra("title", clickedItem.get("name"));
		intent.putExtra("type", 1);
		TransitionHelper.prepare();
		activity.startActivity(intent);
	}

}
