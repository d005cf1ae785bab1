package com.jaltaren.baoyoutianxian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Shows the items of the checked category. The list is read at each call, so
 * notifyDataSetChanged after selectedIndex changes shows the new category.
 */
final class ClassifyAdapter extends BaseAdapter{
	final LayoutInflater inflater;
	final GuangYiGuangActivity activity;
	ClassifyAdapter(Context context, GuangYiGuangActivity activity){
		this.inflater = LayoutInflater.from(context);
		this.activity = activity;
	}
	/**
	 * Throws unless items holds an entry at selectedIndex, so the adapter is only made after
	 * ClassifyLoadTask fills items.
	 */
	private List<?> selectedItems() {
		return (List<?>) activity.items.get(activity.selectedIndex);
	}
	@Override
	public final int getCount() {
		return selectedItems().size();
	}
	@Override
	public final Object getItem(int position) {
		return selectedItems().get(position);
	}
	@Override
	public final long getItemId(int position) {
		// The id is the position, so ids change when the category changes.
		return position;
	}
	@SuppressWarnings("unchecked")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when the grid gives no recycled view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.classify_item, parent, false);
		}
		// Each item is the name/pic map ClassifyLoadTask builds.
		Map<String, String> item = (Map<String, String>) getItem(position);
		((TextView) convertView.findViewById(R.id.item_name)).setText(item.get("name"));
		// MyApplication's default options show empty_photo while the picture loads.
		ImageLoader.getInstance().displayImage(item.get("pic"), (ImageView) convertView.findViewById(R.id.item_pic));
		return convertView;
	}
}
