/*
 * Runs the recommendations screen under Robolectric against a local AppServer. Every HTTP request
 * goes to that server through the proxy system properties, so the app's own links reach it. The
 * tests open the screen from the side menu and wait for background loading. They check paged
 * listing and link clicks, which image result ends up on a reused view, and the toasts for
 * network, parse and status errors.
 */
package com.selritra.sxyc;

import static com.selritra.sxyc.Helper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import appserver.AppServer;
import com.selritra.sxyc.asyncimage.AsyncImageLoader;
import com.selritra.sxyc.asyncimage.AsyncImageUtil;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppFragmentTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = new AppServer();
		proxyTo(server.getPort());
		// apps is static, so without this line a list from an earlier test would carry over.
		AppFragment.apps = null;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static void proxyTo(int port) {
		// These properties apply to every later HttpURLConnection in the JVM, including the ones
		// opened by doGet and getImageFromNetwork.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	private static ListView openRecommendations(MainActivity activity) {
		// Checking this entry runs MenuFragment's listener, which puts a new AppFragment on
		// screen.
		activity.getMenu().group.check(R.id.f_menu_btn_app);
		Helper.idle(1);
		return (ListView) activity.findViewById(R.id.a_app_listview);
	}

	@Test
	public void pagesLoadWithIconsAndItemsOpenTheirLinks() throws Exception {
		MainActivity activity = Helper.startMain();
		final ListView list = openRecommendations(activity);
		// Rows arrive after a background load, so the test waits for them.
		waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1);
		// 10 apps and the "load more" footer
		assertEquals(11, list.getAdapter().getCount());
		final View footer = activity.findViewById(R.id.load_more_txt);
		assertEquals(View.VISIBLE, ((View) footer.getParent()).getVisibility());
		final ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.d_app_img_pic);
		waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 48);
		assertEquals("万年历", ((TextView) list.getChildAt(0).findViewById(R.id.d_app_txt_name))
				.getText().toString());

		// Position 1 is the second app, and a row click opens its page with ACTION_VIEW.
		list.performItemClick(null, 1, 1);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://help.app-maker.example/apps/2", view.getDataString());
		list.getChildAt(0).findViewById(R.id.d_app_img_download).performClick();
		assertEquals("http://help.app-maker.example/apps/1.apk",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// The footer asks for the next page. Once the list reaches 13 items, the footer hides and
		// isEnd is set.
		footer.performClick();
		waitFor(() -> list.getAdapter().getCount() == 13);
		waitFor(() -> ((View) footer.getParent()).getVisibility() == View.GONE);
		assertTrue(AppFragment.isEnd);
	}

	@Test
	public void aViewKeepsTheImageOfItsLatestUrl() {
		String first = "http://help.app-maker.example/apps/icons/1.png";
		String latest = "http://help.app-maker.example/apps/icons/2.png";
		// Puts latest into the memory cache, so the view's final bitmap can be compared against it
		// by identity.
		AsyncImageUtil.getImageFromNetwork(latest);
		// the first url's task runs at once and its result waits on the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		AsyncImageLoader.show(view, first);
		// Both calls target the same view. The later url must win even though the first url's
		// result is still waiting.
		AsyncImageLoader.show(view, latest);
		Helper.idle(1);
		assertSame(AsyncImageUtil.getBitmapFromMemCache(latest),
				((BitmapDrawable) view.getDrawable()).getBitmap());
	}

	@Test
	public void networkServerAndParseErrorsShowTheirMessages() throws Exception {
		// With the server down, the proxy port refuses connections, which brings up the
		// network-error toast.
		server.stop();
		MainActivity activity = Helper.startMain();
		openRecommendations(activity);
		waitFor(() -> "服务太累了，让它休息会儿吧！".equals(ShadowToast.getTextOfLatestToast()));

		// Held in an array so the handler reads whatever body is current; changing reply[0]
		// switches the next answer.
		final String[] reply = { "not json" };
		HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		bad.createContext("/", exchange -> {
			byte[] body = reply[0].getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		bad.start();
		proxyTo(bad.getAddress().getPort());
		// MenuFragment ignores a check of the entry already shown, so going home first makes the
		// next check load a fresh AppFragment.
		activity.getMenu().group.check(R.id.f_menu_btn_home);
		openRecommendations(activity);
		waitFor(() -> "数据解析错误".equals(ShadowToast.getTextOfLatestToast()));

		// Well-formed JSON with status 0 shows the same message as an unreachable server.
		reply[0] = "{\"status\":0}";
		activity.getMenu().group.check(R.id.f_menu_btn_home);
		// Cleared so the wait can't match the identical toast left from the first case.
		ShadowToast.reset();
		openRecommendations(activity);
		waitFor(() -> "服务太累了，让它休息会儿吧！".equals(ShadowToast.getTextOfLatestToast()));
		bad.stop(0);
	}
}
