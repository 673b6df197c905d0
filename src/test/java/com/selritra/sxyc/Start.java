/*
 * Starts the main activity with HTTP traffic routed through a local AppServer and runs the main
 * looper for four seconds. It then prints the visible texts, whether the welcome image shows, the
 * grid's cell count and the size of the copied database. Nothing is asserted; the output is for
 * reading.
 */
package com.selritra.sxyc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import appserver.AppServer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the app in its host, Robolectric, with the stand-in recommendation
 * server behind the proxy setting; prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		AppServer server = new AppServer();
		// The proxy properties are set before the activity starts, so its requests go to the
		// server's system-chosen port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		GridView grid = (GridView) activity.findViewById(R.id.f_content_gridview);
		System.out.println("home screen shows: " + texts(activity.getWindow().getDecorView()));
		System.out.println("welcome image shown: "
				+ (activity.findViewById(R.id.a_main_img_welcome).getVisibility() == View.VISIBLE));
		System.out.println("home grid cells: " + grid.getAdapter().getCount());
		System.out.println("database copied: " + activity.getFileStreamPath("sxfortune.rdb").length() + " bytes");
		server.stop();
	}

	private static String texts(View view) {
		// A hidden view hides its whole subtree, so nothing under it is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			// Buttons are TextViews too, so their labels print as well, and recursion stops at any
			// TextView.
			return "[" + ((TextView) view).getText() + "] ";
		}
		String texts = "";
		// Views that are neither groups nor TextViews add nothing. Children join in child order,
		// e.g. "[A] [B] ".
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts += texts(((ViewGroup) view).getChildAt(i));
		}
		return texts;
	}
}
