package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.controller.UMSsoHandler;

/**
 * Stand-in for the Umeng share SDK's QZone sign-on handler, under this stand-in's request
 * code 5661.
 */
public class QZoneSsoHandler extends UMSsoHandler {

	public QZoneSsoHandler(Activity activity) {
		super(5661);
	}
}
