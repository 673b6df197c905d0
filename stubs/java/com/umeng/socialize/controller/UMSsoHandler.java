package com.umeng.socialize.controller;

import android.content.Intent;

/**
 * Stand-in for the Umeng share SDK's single sign-on handlers. Sign-in services are not
 * rebuilt: a handler only answers to its request code and takes the result.
 */
public abstract class UMSsoHandler {
	private final int requestCode;

	protected UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
