/*
 * Checks the main screen's start and navigation under Robolectric. It covers the welcome image
 * leaving after three seconds, the copy of the bundled database into the files dir, the
 * twelve-sign grid, the sliding menu and its keys, the help page and the quit dialog. Most tests
 * start through startMain(), which idles three seconds. The database test starts twice, to see
 * what a second start does to files the first one left.
 */
package com.selritra.sxyc;

import static com.selritra.sxyc.Helper.idle;
import static com.selritra.sxyc.Helper.press;
import static com.selritra.sxyc.Helper.startMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startCopiesDatabaseSlidesWelcomeAwayAndShowsTwelveSigns() throws Exception {
		// The activity is built without idling, so the welcome image is checked before its delay
		// runs out.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View welcome = activity.findViewById(R.id.a_main_img_welcome);
		assertEquals(View.VISIBLE, welcome.getVisibility());
		idle(3);
		assertEquals(View.GONE, welcome.getVisibility());
		// The copy in the files dir must match the asset byte for byte.
		InputStream asset = activity.getAssets().open("sxfortune.rdb");
		assertArrayEquals(asset.readAllBytes(),
				Files.readAllBytes(activity.getFileStreamPath("sxfortune.rdb").toPath()));
		GridView grid = (GridView) activity.findViewById(R.id.f_content_gridview);
		assertEquals(12, grid.getAdapter().getCount());
		// Each cell's background is a plain colour drawable from grid_item_bg; the cast fails if a
		// cell uses any other drawable type.
		assertEquals(activity.getResources().getColor(R.color.grid_item_bg), ((ColorDrawable) grid
				.getAdapter().getView(0, null, grid).getBackground()).getColor());
		assertFalse(activity.slidingMenu.isMenuShowing());
	}

	@Test
	public void databaseIsCopiedBesideOtherFilesButNeverOverAnExistingCopy() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A file already in the files dir must not stop the copy. A length over 1000 bytes shows
		// the database landed, not an empty file.
		write(context, "other", "x");
		startMain();
		assertTrue(context.getFileStreamPath("sxfortune.rdb").length() > 1000);
		// Overwriting the copy with four bytes and starting again shows that an existing
		// sxfortune.rdb is left as it is.
		write(context, "sxfortune.rdb", "kept");
		startMain();
		assertEquals("kept", new String(Files.readAllBytes(
				context.getFileStreamPath("sxfortune.rdb").toPath()), "UTF-8"));
	}

	@Test
	public void menuButtonAndMenuKeyToggleTheMenu() {
		MainActivity activity = startMain();
		activity.findViewById(R.id.f_main_btn_menu).performClick();
		assertTrue(activity.slidingMenu.isMenuShowing());
		activity.findViewById(R.id.f_main_btn_menu).performClick();
		assertFalse(activity.slidingMenu.isMenuShowing());
		press(activity, KeyEvent.KEYCODE_MENU);
		assertTrue(activity.slidingMenu.isMenuShowing());
		// back with the menu open only closes it
		press(activity, KeyEvent.KEYCODE_BACK);
		assertFalse(activity.slidingMenu.isMenuShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void helpShowsKeysAndValuesAndBackReturnsHome() {
		MainActivity activity = startMain();
		activity.showMenu();
		// Checking the menu's help button switches the content and closes the menu.
		activity.getMenu().group.check(R.id.f_menu_btn_help);
		idle(1);
		assertFalse(activity.slidingMenu.isMenuShowing());
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.f_help_listview);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(3, adapter.getGroupCount());
		assertEquals("数据说明", adapter.getGroup(2));
		assertEquals("本软件的运程数据仅供参考。", adapter.getChild(2, 0));
		press(activity, KeyEvent.KEYCODE_BACK);
		// Back from help puts ContentFragment back in content_frame instead of finishing the
		// activity.
		assertTrue(activity.getSupportFragmentManager()
				.findFragmentById(R.id.content_frame) instanceof ContentFragment);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backOnHomeAsksToQuitAndQuitsOnYes() {
		MainActivity activity = startMain();
		press(activity, KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// NEGATIVE keeps the app open; only POSITIVE finishes it.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(1);
		assertFalse(activity.isFinishing());
		press(activity, KeyEvent.KEYCODE_BACK);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		idle(1);
		assertTrue(activity.isFinishing());
	}

	private static void write(Context context, String name, String text) throws Exception {
		// MODE_PRIVATE replaces any file that already has this name.
		FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}
}
