package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK: there is no analytics server to report to, so the
 * session calls do nothing.
 */
public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
