/*
 * Puts an image into an ImageView by trying the memory cache, then local storage, and finally a
 * network fetch on an AsyncTask. The view's tag marks the latest request, so only the newest task
 * may set the bitmap.
 */
package com.selritra.sxyc.asyncimage;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.selritra.sxyc.utils.Logs;

public class AsyncImageLoader {

	public static void show(ImageView imageView, String url) {
		// The normalised address is the one used for the tag and for every cache lookup.
		url = url.replaceAll("\\\\", "/");//反斜杠替换为正斜杠
		// Every request retags the view, so a task still running for its previous url is ignored.
		imageView.setTag(url);
		Bitmap bitmap = AsyncImageUtil.getBitmapFromMemCache(url);
		Logs.e(url);
		if (bitmap == null) {
			bitmap = AsyncImageUtil.getBitmapFromLocal(url);
			if (bitmap == null) {
				AsyncImageTask task = new AsyncImageTask(imageView);
				task.execute(url);
				// The tag is replaced with the task's own string, which onPostExecute compares
				// against.
				imageView.setTag(task.toString());
			} else {
				imageView.setImageBitmap(bitmap);
			}
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}

	private static class AsyncImageTask extends AsyncTask<String, Integer, Bitmap> {
		private ImageView imageView;

		public AsyncImageTask(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			// Runs off the main thread; a null result leaves the view unchanged.
			return AsyncImageUtil.getImageFromNetwork(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// A tag changed by a later show call no longer matches, so a stale result is dropped.
			if (result != null && imageView != null
					&& imageView.getTag().equals(toString())) {
				imageView.setImageBitmap(result);
			}
		}

	}

}
