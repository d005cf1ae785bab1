/*
 * Keeps the category radio buttons and the category grid on GuangYiGuangActivity in step. Each
 * check change maps the button id to an index from 0 to 7, stores it in the activity's
 * selectedIndex, enlarges that button's text and tells classifyAdapter to redraw. While
 * classifyAdapter is still null, it shows a loading toast and moves the selection back to the
 * first button instead.
 */
package com.jaltaren.baoyoutianxian;

import android.widget.RadioGroup;
import android.widget.Toast;

final class ClassifyCheckedListener implements RadioGroup.OnCheckedChangeListener{
	final GuangYiGuangActivity activity;
	ClassifyCheckedListener(GuangYiGuangActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// A null classifyAdapter means there is no grid to switch, so choosing any button falls to
		// the else branch.
		if(activity.classifyAdapter != null){
			switch (checkedId) {
			case R.id.radio_button0:
				// Indexes follow the categories array in GuangYiGuangActivity, so radio_button4
				// stores 4, the same slot whose label onCreate put on radioButton4.
				activity.selectedIndex = 0;
				activity.highlightRadioButton(activity.radioButton0);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button1:
				activity.selectedIndex = 1;
				activity.highlightRadioButton(activity.radioButton1);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button2:
				activity.selectedIndex = 2;
				activity.highlightRadioButton(activity.radioButton2);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button3:
				activity.selectedIndex = 3;
				activity.highlightRadioButton(activity.radioButton3);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button4:
				activity.selectedIndex = 4;
				activity.highlightRadioButton(activity.radioButton4);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button5:
				activity.selectedIndex = 5;
				activity.highlightRadioButton(activity.radioButton5);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button6:
				activity.selectedIndex = 6;
				activity.highlightRadioButton(activity.radioButton6);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button7:
				activity.selectedIndex = 7;
				activity.highlightRadioButton(activity.radioButton7);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			}
		}else{
			Toast.makeText(activity, "数据加载中。。。",
					Toast.LENGTH_SHORT).show();
			// Moves the check and the larger text back to radioButton0 while no data is loaded;
			// selectedIndex keeps its current value.
			activity.radioButton0.setChecked(true);
			activity.highlightRadioButton(activity.radioButton0);
		}
	}
	
}
