package com.selritra.sxyc.utils;

import android.util.Log;

import com.selritra.sxyc.BuildConfig;

/**
 * Logs only in debug builds.
 */
public class Logs {

	public static void e(String msg) {
		if (BuildConfig.DEBUG) {
			Log.e("sxyc", msg);
		}
	}
}
