/*
 * Turns dp and sp into pixels using the display's density and scaledDensity.
 */
package com.selritra.sxyc.utils;

import android.content.Context;

public class DensityUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds the result, so 3 dp at density 1.5 gives 4.5 + 0.5 = 5
		// px.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int sp2px(Context context, float spValue) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * scale + 0.5f);
	}
}
