package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK: there is no update server, so no update is ever found.
 */
public class UmengUpdateAgent {

	public static void update(Context context) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}
}
