package com.umeng.socialize.bean;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.umeng.socialize.controller.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Umeng share SDK's settings: the platform list and its order, the WeChat
 * and QQ settings and the sign-on handlers by request code.
 */
public class SocializeConfig {
	private final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(
			Arrays.asList(SHARE_MEDIA.values()));
	private final SparseArray<UMSsoHandler> ssoHandlers = new SparseArray<UMSsoHandler>();
	private String qqUrl;

	public void removePlatform(SHARE_MEDIA... medias) {
		platforms.removeAll(Arrays.asList(medias));
	}

	/** The given platforms come first, in the given order. */
	public void setPlatformOrder(SHARE_MEDIA... medias) {
		platforms.removeAll(Arrays.asList(medias));
		platforms.addAll(0, Arrays.asList(medias));
	}

	public WXSetting supportWXPlatform(Context context, String appId, String url) {
		return new WXSetting(appId, url);
	}

	public WXSetting supportWXCirclePlatform(Context context, String appId, String url) {
		return new WXSetting(appId, url);
	}

	public void supportQQPlatform(Activity activity, String url) {
		qqUrl = url;
	}

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.getRequestCode(), handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	/** A WeChat or WeChat-moments share: app id, link and title. */
	public static class WXSetting {
		private final String appId;
		private final String url;
		private String title;

		WXSetting(String appId, String url) {
			this.appId = appId;
			this.url = url;
		}

		public void setWXTitle(String title) {
			this.title = title;
		}

		public void setCircleTitle(String title) {
			this.title = title;
		}
	}
}
