/*
 * Shows a short Toast through App.context, so no activity is needed.
 */
package com.selritra.sxyc.utils;

import android.widget.Toast;

import com.selritra.sxyc.App;

public class Mess {

	public static void Show(String msg) {
		Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show();
	}
}
