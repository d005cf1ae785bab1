/*
 * Connects the bottom radio buttons to the TabHost. Each of the four button ids selects the tab
 * added under the matching tag, and any other id changes nothing. The tags have to equal the ones
 * TabMainActivity used when it added the tabs, because setCurrentTabByTag looks tabs up by that
 * exact string.
 */
package com.jaltaren.baoyoutianxian;

import android.widget.RadioGroup;
import android.widget.TabHost;

final class TabSwitchListener implements RadioGroup.OnCheckedChangeListener{
	final TabMainActivity activity;
	final TabHost tabHost;
	TabSwitchListener(TabMainActivity activity, TabHost tabHost){
		this.activity = activity;
		this.tabHost = tabHost;
	}
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tab_home:
			tabHost.setCurrentTabByTag("TS_HOME");
			break;
		case R.id.tab_commend:
			tabHost.setCurrentTabByTag("TS_COMMEND");
			break;
		case R.id.tab_save:
			tabHost.setCurrentTabByTag("TS_SAVE");
			break;
		case R.id.tab_save1:
			tabHost.setCurrentTabByTag("TS_SAVE1");
			break;
		}
	}
}
