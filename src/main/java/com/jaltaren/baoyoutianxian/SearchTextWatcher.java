/*
 * Shows the clear and search buttons only while the search box has text, and does all its work in
 * onTextChanged.
 */
package com.jaltaren.baoyoutianxian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher{
	final GuangYiGuangActivity activity;
	SearchTextWatcher(GuangYiGuangActivity activity){
		this.activity = activity;
	}
	@Override
	public final void afterTextChanged(Editable s) {
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// For example, tapping clear_text sets the text to "", the length drops to 0 and both
		// buttons disappear; typing one character brings both back.
		if (s.length() <= 0) {
            activity.clearTextButton.setVisibility(View.GONE);
            activity.searchButton.setVisibility(View.GONE);
        } else {
        	activity.clearTextButton.setVisibility(View.VISIBLE);
        	activity.searchButton.setVisibility(View.VISIBLE);
        }
	}
}
