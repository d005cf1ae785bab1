/*
 * Downloads the category JSON off the main thread and turns it into one list of name/pic maps per
 * category, in the order of activity.categories. On the main thread, onPostExecute appends those
 * lists to activity.items and only then builds the ClassifyAdapter and puts it on the grid. The
 * fetch and the parse share one try block, so any network or JSON failure returns null, and
 * onPostExecute then changes nothing.
 */
package com.jaltaren.baoyoutianxian;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the categories as JSON: each name of GuangYiGuangActivity.categories holds an array of
 * {"name", "pic"}. A failed fetch leaves classifyAdapter null.
 */
final class ClassifyLoadTask extends AsyncTask<String, Void, List<List<Map<String, String>>>>{
	final Context context;
	final GuangYiGuangActivity activity;
	ClassifyLoadTask(Context context, GuangYiGuangActivity activity){
		this.context = context;
		this.activity = activity;
	}
	@Override
	protected final List<List<Map<String, String>>> doInBackground(String... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads until read returns -1, so the whole body is buffered before JSONObject parses
			// it as one UTF-8 string.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			JSONObject json = new JSONObject(out.toString("UTF-8"));
			List<List<Map<String, String>>> result = new ArrayList<List<Map<String, String>>>();
			// Result index i belongs to categories index i, which ClassifyAdapter relies on when
			// it looks up items by selectedIndex. getJSONArray throws for a category missing from
			// the JSON, and that fails the whole load.
			for (String category : activity.categories) {
				JSONArray array = json.getJSONArray(category);
				List<Map<String, String>> list = new ArrayList<Map<String, String>>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Map<String, String> item = new HashMap<String, String>();
					// getString throws when an entry lacks name or pic, so one malformed item
					// discards every category.
					item.put("name", object.getString("name"));
					item.put("pic", object.getString("pic"));
					list.add(item);
				}
				result.add(list);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	@Override
	protected final void onPostExecute(List<List<Map<String, String>>> result) {
		if (result == null) {
			return;
		}
		// Runs on the main thread, so the adapter below never sees a partly filled items list.
		activity.items.addAll(result);
		// The adapter exists only after a successful load, so code that checks classifyAdapter can
		// tell whether data has arrived.
		activity.classifyAdapter = new ClassifyAdapter(context, activity);
		activity.classifyGrid.setAdapter(activity.classifyAdapter);
	}
}
