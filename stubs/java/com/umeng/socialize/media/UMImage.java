package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the Umeng share SDK's image: an app resource, by its android.resource uri.
 */
public class UMImage {
	private final Uri uri;

	public UMImage(Context context, int resId) {
		uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
	}

	public Uri getUri() {
		return uri;
	}
}
