package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSsoHandler;

/**
 * Stand-in for the Umeng share SDK's Sina sign-on handler, under this stand-in's request
 * code 5662.
 */
public class SinaSsoHandler extends UMSsoHandler {

	public SinaSsoHandler() {
		super(5662);
	}
}
