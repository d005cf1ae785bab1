// Stand-in for the Baidu push SDK: the push service is not here, so it only logs the api key.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {
	public static void startWork(Context context, int loginType, String apiKey) {
		// Only logs here, unlike the SDK, which starts the push service.
		Log.i("PushManager", "startWork: no push service here, api key " + apiKey);
	}
}
