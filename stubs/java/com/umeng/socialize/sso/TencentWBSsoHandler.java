package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSsoHandler;

/**
 * Stand-in for the Umeng share SDK's TencentWB sign-on handler, under this stand-in's request
 * code 5663.
 */
public class TencentWBSsoHandler extends UMSsoHandler {

	public TencentWBSsoHandler() {
		super(5663);
	}
}
