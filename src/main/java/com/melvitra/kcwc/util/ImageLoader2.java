/*
 * Shows an image in an ImageView from Fresco's main disk cache, decoding it outside Fresco's
 * memory pipeline. Decoded bitmaps are kept in a shared LRU cache keyed by URL. loadImage first
 * asks Fresco whether the URL is on disk. On a background pool it then reuses a cached bitmap, or
 * decodes, scales and caches a new one. A Handler on the calling thread applies the result to the
 * view, and when the image is not on disk the view is given the URI directly.
 */
package com.melvitra.kcwc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader2 {

	// 缓存的最大字节数
	private static final int MAX_CACHE_SIZE = 1024 * 1024 * 10;
	/**
	 * sizeOf counts each entry by its bitmap's byte size, so this limit is a number of bytes.
	 */
	public static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(
			MAX_CACHE_SIZE) {
		// Weighs each bitmap as row bytes times height, so a 100x100 ARGB_8888 bitmap counts
		// 40,000 bytes of the 10 MB budget.
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};

	private static final ExecutorService LOAD_EXECUTOR = Executors.newCachedThreadPool();
	
	public static void init(){
	}
	// 判断图片是否在磁盘缓存中，不需要调用其他附属条件
	public static boolean isInDiskCache2(String url) {
		return Fresco.getImagePipelineFactory().getMainDiskStorageCache()
				.hasKey(new SimpleCacheKey(url));
 
	}

	/**
	 * 将图片原始数据缓存
	 * @param key 图片url
	 * @param bitmap
     */
	public static void cacheBitmap(String key,Bitmap bitmap)
	{
		// Keeps the first bitmap stored under a key; later ones are dropped until that entry is
		// evicted.
		if (getCachedBitmap(key) == null) {
			bitmapCache.put(key, bitmap);
		}
	}
	/**
	 * 获取图片原始Bitmap
	 * @param key  图片url
	 * @return
     */
	public static Bitmap getCachedBitmap(String key) {
		return bitmapCache.get(key);

	}

	/**
	 * 不使用Fresco加载进内存管理的图片
	 * @param imageView
	 * @param url 网络资源（http）uri;或者本地资源uri
     */
	public static void loadImage(final ImageView imageView, final String url) {
		DataSource<Boolean> dataSource = Fresco.getImagePipeline()
				.isInDiskCache(Uri.parse(url));
		// Bound to the looper of the thread that calls loadImage, so that thread needs a looper
		// and the view is touched only there. A message with what 1 sets the bitmap, and 2 falls
		// back to the URI.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (1 == msg.what) {
					Bitmap bitmap = (Bitmap) msg.obj;
					imageView.setImageBitmap(bitmap);
				} else if (2 == msg.what) {
					imageView.setImageURI(Uri.parse(url));
				}
			}
		};
		// All calls share one cached thread pool. A failed lookup leaves the view
		// unchanged.
		dataSource.subscribe(new BaseDataSubscriber<Boolean>() {
			@Override
			protected void onNewResultImpl(DataSource<Boolean> arg0) {
				Boolean bool = arg0.getResult();
				if (bool != null && bool) {
					try {
						Bitmap cached = getCachedBitmap(url);
						if (cached == null) {
							InputStream inputStream = Fresco
									.getImagePipelineFactory()
									.getMainDiskStorageCache()
									.getResource(new SimpleCacheKey(url))
									.openStream();
							Bitmap bitmap;
							try {
								bitmap = BitmapFactory
										.decodeStream(inputStream);
							} finally {
								inputStream.close();
							}
							// If the view's tag is a View with nonzero size, the bitmap is
							// stretched to exactly that size, for example 200x100, ignoring aspect
							// ratio. The scaled copy is what gets cached, so later views with the
							// same URL reuse that size.
							Object tag = imageView.getTag();
							if (tag != null) {
								View view = (View) tag;
								int width = view.getWidth();
								int height = view.getHeight();
								if (width != 0 && height != 0) {
									bitmap = Bitmap.createScaledBitmap(bitmap,
											width, height, true);
								}
							}

							cacheBitmap(url, bitmap);
							cached = bitmap;
						}
						Message message = handler.obtainMessage();
						message.what = 1;
						message.obj = cached;
						handler.sendMessage(message);
					} catch (IOException e) {
						e.printStackTrace();
						handler.sendEmptyMessage(-1);
					}
				} else {
					handler.sendEmptyMessage(2);
				}
			}

			@Override
			protected void onFailureImpl(DataSource<Boolean> arg0) {
			}
		}, LOAD_EXECUTOR);
	}

}
