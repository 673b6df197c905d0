package com.selritra.sxyc.asyncimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import com.selritra.sxyc.App;
import com.selritra.sxyc.network.HttpConnet;
import com.selritra.sxyc.utils.Logs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Images by url: a memory cache, then a file in the cache dir, then the network.
 */
public class AsyncImageUtil {
	private static LruCache<String, Bitmap> memCache;

	/**
	 * An eighth of the heap, counted in KB.
	 */
	public static void initCache() {
		memCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime()
				.maxMemory() / 1024 / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
			}
		};
	}

	public static Bitmap getBitmapFromMemCache(String url) {
		return memCache.get(url);
	}

	public static Bitmap getBitmapFromLocal(String url) {
		File file = localFile(url);
		if (!file.exists()) {
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		if (bitmap != null) {
			memCache.put(url, bitmap);
		}
		return bitmap;
	}

	/**
	 * Downloads the image and fills both caches; null when it can't be had.
	 */
	public static Bitmap getImageFromNetwork(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			byte[] data = HttpConnet.readAll(conn.getInputStream());
			conn.disconnect();
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap != null) {
				FileOutputStream fos = new FileOutputStream(localFile(url));
				fos.write(data);
				fos.close();
				memCache.put(url, bitmap);
			}
			return bitmap;
		} catch (IOException e) {
			Logs.e(url + " " + e);
			return null;
		}
	}

	private static File localFile(String url) {
		return new File(App.context.getCacheDir(), url.replaceAll("[^A-Za-z0-9.]", "_"));
	}
}
