/*
 * Stores the application context in a static field and sets up the image cache once when the
 * process starts.
 */
package com.selritra.sxyc;

import android.app.Application;
import android.content.Context;

import com.selritra.sxyc.asyncimage.AsyncImageUtil;

public class App extends Application { 
	public static Context context;
	 @Override
	 public void onCreate() {
		 context=getApplicationContext();
		 AsyncImageUtil.initCache();
	        super.onCreate();
	    }
}
