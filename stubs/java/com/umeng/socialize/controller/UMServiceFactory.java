package com.umeng.socialize.controller;

/**
 * Stand-in for the Umeng share SDK's factory: a new share service for each caller.
 */
public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor,
			RequestType type) {
		return new UMSocialService();
	}
}
