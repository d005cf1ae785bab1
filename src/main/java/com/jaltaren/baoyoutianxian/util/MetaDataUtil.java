/*
 * Static helper that looks up the package's own ApplicationInfo with GET_META_DATA and reads one
 * string from its meta-data bundle.
 */
package com.jaltaren.baoyoutianxian.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class MetaDataUtil {
	/**
	 * 读取 AndroidManifest.xml 中 application 的 meta-data，没有时返回 null
	 */
	public static String getMetaValue(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				// Bundle.getString returns null both for a missing key and for a value that is not
				// a String, such as a numeric meta-data entry.
				return info.metaData.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
}
