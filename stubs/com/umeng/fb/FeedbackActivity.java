// Stand-in for the Umeng feedback screen: one line saying that the service is not available here.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FeedbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows a fixed line instead of the SDK's feedback conversation.
		TextView text = new TextView(this);
		text.setText("意见反馈服务在这里不可用");
		setContentView(text);
	}
}
