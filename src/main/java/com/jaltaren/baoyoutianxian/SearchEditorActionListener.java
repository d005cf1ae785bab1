/*
 * Runs GuangYiGuangActivity.search() when the keyboard's search action fires in the search box.
 */
package com.jaltaren.baoyoutianxian;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener{
	final GuangYiGuangActivity activity;
	SearchEditorActionListener(GuangYiGuangActivity activity){
		this.activity = activity;
	}
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH:
			activity.search();
			break;
		}
		// Returning false leaves every action unconsumed, search included, so the editor's default
		// handling still applies.
		return false;
	}

}
