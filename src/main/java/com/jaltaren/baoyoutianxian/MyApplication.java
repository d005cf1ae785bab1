/*
 * Configures the shared ImageLoader once per process, when the application object is created, so
 * every later ImageLoader.getInstance() call on any screen uses these settings.
 */
package com.jaltaren.baoyoutianxian;

import com.baidu.frontia.FrontiaApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends FrontiaApplication {

	@Override
	public void onCreate() {
		super.onCreate();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.empty_photo) // 设置图片下载期间显示的图片
				.cacheInMemory() // 设置下载的图片缓存在内存中
				.cacheOnDisc() // 设置下载的图片缓存在SD卡中
				.build();
		// The memory cache is an LRU of 2 * 1024 * 1024 = 2,097,152 bytes and the disk cache holds
		// up to 50 * 1024 * 1024 = 52,428,800 bytes. Cached files are named by MD5 hashes, and
		// LIFO order makes the most recently queued image load first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.discCacheSize(50 * 1024 * 1024)
				.defaultDisplayImageOptions(options)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheFileCount(100) // 缓存的文件数量
				.build();
		ImageLoader.getInstance().init(config);
	}

}
