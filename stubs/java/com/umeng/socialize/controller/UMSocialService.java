package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng share service: it keeps the text and image to share, and its share
 * panel is Android's own ACTION_SEND chooser.
 */
public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private String content;
	private UMImage media;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setShareMedia(UMImage media) {
		this.media = media;
	}

	public void openShare(Activity activity, boolean forceLogin) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType(media == null ? "text/plain" : "image/*");
		send.putExtra(Intent.EXTRA_TEXT, content);
		if (media != null) {
			send.putExtra(Intent.EXTRA_STREAM, media.getUri());
		}
		activity.startActivity(Intent.createChooser(send, null));
	}
}
