/*
 * The home tab screen: a search box above a category grid that is switched by eight radio buttons.
 * onCreate starts ClassifyLoadTask on a fixed address, finds the views, labels the buttons from
 * categories and attaches helper listeners that hold this activity and reach its package-private
 * fields. ClassifyCheckedListener updates selectedIndex and redraws classifyAdapter, and
 * SearchTextWatcher shows or hides the clear and search buttons. SearchEditorActionListener and
 * the search button both call search(), and ResultItemClickListener opens a search for a tapped
 * grid item. Both search paths end in WebViewActivity with type 1.
 */
package com.jaltaren.baoyoutianxian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaltaren.baoyoutianxian.util.TransitionHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GuangYiGuangActivity extends FragmentActivity implements View.OnClickListener {
	private EditText searchEditText;
	Button searchButton;
	ImageView clearTextButton;
	GridView classifyGrid;
	RadioButton radioButton0;
	RadioButton radioButton1;
	RadioButton radioButton2;
	RadioButton radioButton3;
	RadioButton radioButton4;
	RadioButton radioButton5;
	RadioButton radioButton6;
	RadioButton radioButton7;
	private ArrayAdapter suggestionAdapter;
	/**
	 * Stays null until something outside this class assigns it; while it is null,
	 * ClassifyCheckedListener refuses category switches and shows a loading toast.
	 */
	ClassifyAdapter classifyAdapter = null;
	
	/**
	 * Index of the selected category, from 0 to 7, matching both categories and radioButton0
	 * through radioButton7. It starts at 0 because onCreate highlights radioButton0.
	 */
	int selectedIndex = 0;
	
	List items = new ArrayList();
	/**
	 * Eight labels, assigned in order to radioButton0 through radioButton7 in onCreate. Adding a
	 * label also needs another button, field and listener case.
	 */
	String[] categories = {
		"推荐",
		"女人",
		"美妆",
		"数码",
		"居家",
		"零食",
		"男人",
		"创意"
	};
	
	private List suggestions = new ArrayList();

	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // Keeps the soft keyboard hidden when the screen opens, together with the clearFocus and
		 // hideSoftInputFromWindow calls below.
		 getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		 setContentView(R.layout.guangyiguang_activity);
		new ClassifyLoadTask(this, this).execute("http://discount.deals-app.example/lws/view/zhou_if2.php");
		searchEditText = (EditText) this.findViewById(R.id.search_edittext);
		searchEditText.clearFocus();
		InputMethodManager imm=(InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
		searchButton = (Button)findViewById(R.id.sousuo);
		clearTextButton = (ImageView)findViewById(R.id.clear_text);
		searchButton.setOnClickListener(this);
		clearTextButton.setOnClickListener(this);
		suggestionAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, suggestions);
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		classifyGrid = (GridView)findViewById(R.id.gridClassfiy);
		classifyGrid.setOnItemClickListener(new ResultItemClickListener(this));
		radioButton0 = (RadioButton)findViewById(R.id.radio_button0);
		radioButton1 = (RadioButton)findViewById(R.id.radio_button1);
		radioButton2 = (RadioButton)findViewById(R.id.radio_button2);
		radioButton3 = (RadioButton)findViewById(R.id.radio_button3);
		radioButton4 = (RadioButton)findViewById(R.id.radio_button4);
		radioButton5 = (RadioButton)findViewById(R.id.radio_button5);
		radioButton6 = (RadioButton)findViewById(R.id.radio_button6);
		radioButton7 = (RadioButton)findViewById(R.id.radio_button7);
		
		radioButton0.setText(categories[0]);
		radioButton1.setText(categories[1]);
		radioButton2.setText(categories[2]);
		radioButton3.setText(categories[3]);
		radioButton4.setText(categories[4]);
		radioButton5.setText(categories[5]);
		radioButton6.setText(categories[6]);
		radioButton7.setText(categories[7]);
		
		// Gives the first button the larger text so the display matches the starting selectedIndex
		// of 0.
		highlightRadioButton(radioButton0);
		((RadioGroup) this.findViewById(R.id.main_radio)).setOnCheckedChangeListener(new ClassifyCheckedListener(this));
	}
	 /**
	  * 高亮显示选中项
	  */
	final void highlightRadioButton(RadioButton button){
		// Resets all eight buttons to 12 sp, then raises only the chosen one to 14 sp, so exactly
		// one button looks selected.
		radioButton0.setTextSize(12);
		radioButton1.setTextSize(12);
		radioButton2.setTextSize(12);
		radioButton3.setTextSize(12);
		radioButton4.setTextSize(12);
		radioButton5.setTextSize(12);
		radioButton6.setTextSize(12);
		radioButton7.setTextSize(12);
		button.setTextSize(14);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_text:
			searchEditText.setText("");
			break;
		case R.id.sousuo:
			search();
			break;
		}
	}
	final void search(){
		try {
			// The query goes into the q parameter through URLEncoder with UTF-8, so a space
			// becomes a plus and non-ASCII text becomes percent-encoded bytes; for example, "a b"
			// is sent as q=a+b.
			String s = searchEditText.getText().toString();
			Intent searchIntent = new Intent(GuangYiGuangActivity.this,WebViewActivity.class);
			searchIntent.putExtra("url", "http://cloud.deals-app.example/searchtb/so.php?app_id=YOUR_APP_ID&sche=zhekou&app_channel=Android&q="+URLEncoder.encode(s, "UTF-8"));
			searchIntent.putExtra("title", s);
			// Type 1 makes WebViewActivity show only its back button, without the bottom bar.
			searchIntent.putExtra("type", 1);
			TransitionHelper.prepare();
			startActivity(searchIntent);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume, this reports the screen's pause and resume to the analytics agent.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
