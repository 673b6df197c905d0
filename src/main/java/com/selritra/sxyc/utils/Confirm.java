/*
 * Shows the dialog at once with 确定 and 取消 buttons; the positive button passes the dialog itself as
 * its non-null result.
 */
package com.selritra.sxyc.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Yes/no dialog; yes hands a non-null object to the callback, no hands null.
 */
public class Confirm {

	public static void Show(Context context, String title, String message,
			final EventFinish eventFinish) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						eventFinish.onFinish(dialog);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Closing the dialog with back presses neither button, so eventFinish is
						// then not called at all.
						eventFinish.onFinish(null);
					}
				}).show();
	}
}
