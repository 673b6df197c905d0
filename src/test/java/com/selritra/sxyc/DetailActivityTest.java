/*
 * Drives the sign detail screen under Robolectric. Each test opens a sign the way the home grid
 * does, then moves between its pages by the pager, the radio bar or taps inside pages. It checks
 * the title, page texts, wheel popup and share intent that result. Every step that posts work is
 * followed by idle(1), so the main looper runs that work before the next assertion.
 */
package com.selritra.sxyc;

import static com.selritra.sxyc.Helper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.selritra.sxyc.model.AnimalAgeInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	/** Opens sign id from the home grid, as a tap on its cell does. */
	private DetailActivity open(int id) {
		// startMain() idles three seconds, so the grid is filled before a cell is clicked.
		MainActivity main = Helper.startMain();
		GridView grid = (GridView) main.findViewById(R.id.f_content_gridview);
		// Sign ids start at 1 and grid positions at 0, so sign 5 is position 4. Robolectric only
		// records the intent the click starts, so the activity is then built from that intent by
		// hand.
		grid.performItemClick(null, id - 1, id - 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent)
				.setup().get();
		// One second of looper time lets posted page and title updates land before the caller
		// asserts.
		idle(1);
		return activity;
	}

	private static String text(DetailActivity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/**
	 * The cast is unchecked, so the id must name a TextView, or a subclass of one, under root.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static int page(DetailActivity activity) {
		return ((ViewPager) activity.findViewById(R.id.a_detail_vPager)).getCurrentItem();
	}

	@Test
	public void gridCellOpensItsSignAndPagerAndRadioBarMoveTogether() {
		DetailActivity activity = open(5);
		assertEquals("2014年辰龙首页", text(activity, R.id.a_detail_txt_title));
		// Checks that the root's background was created from this sign's drawable resource, not
		// just that some background is set.
		assertEquals(R.drawable.clong, shadowOf(activity.findViewById(R.id.a_detail_root)
				.getBackground()).getCreatedFromResId());
		((ViewPager) activity.findViewById(R.id.a_detail_vPager)).setCurrentItem(3);
		idle(1);
		// Paging to 3 checks btn_1, and further down btn_2 brings page 1. Pages and radio buttons
		// are therefore not paired by index, but the title follows the page either way.
		assertEquals(R.id.a_detail_btn_1, activity.group.getCheckedRadioButtonId());
		assertEquals("2014年辰龙生年运势", text(activity, R.id.a_detail_txt_title));
		activity.findViewById(R.id.a_detail_btn_2).performClick();
		idle(1);
		assertEquals(1, page(activity));
		assertEquals("2014年辰龙整年运势", text(activity, R.id.a_detail_txt_title));
		assertEquals("属龙的人2014年整体运势平稳，宜稳中求进。",
				text(activity, R.id.f_d_znys_txt_mark));
		activity.findViewById(R.id.a_detail_btn_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void starIndexOpensThatFortuneAndBirthYearOpensThatYear() {
		DetailActivity activity = open(2);
		// 牛: indices 3, 4, 5, 1
		assertEquals("健康指数：★★★★★", text(activity, R.id.f_d_main_txt_health));
		// Tapping the health row jumps to page 2, with its second tab checked and the health text
		// shown.
		activity.findViewById(R.id.f_d_main_txt_health).performClick();
		idle(1);
		assertEquals(2, page(activity));
		assertEquals("属牛的人2014年健康：注意作息，少熬夜。",
				text(activity, R.id.f_d_sdys_txt_content));
		assertEquals(R.id.f_d_sdys_btn_2, ((RadioGroup) activity
				.findViewById(R.id.f_d_sdys_btns)).getCheckedRadioButtonId());
		// back to home, then a birth year; the four-fortunes page keeps its view
		activity.findViewById(R.id.a_detail_btn_0).performClick();
		idle(1);
		activity.findViewById(R.id.f_d_main_txt_emotion).performClick();
		idle(1);
		// Emotion's index is 1, so the same page now shows a single star.
		assertEquals("指数：★", text(activity, R.id.f_d_sdys_txt_index));
		activity.findViewById(R.id.a_detail_btn_0).performClick();
		idle(1);
		ListView years = (ListView) activity.findViewById(R.id.f_d_main_listview);
		// Row 1 is a 1961 牛 year, and its 虚岁 age in 2014 is 2014 − 1961 + 1 = 54.
		assertEquals("1961年辛丑年生人，2014年虚岁54岁",
				((AnimalAgeInfo) years.getAdapter().getItem(1)).getYearInfo());
		// Tapping that row opens page 3, filled for that birth year.
		years.performItemClick(null, 1, 1);
		idle(1);
		assertEquals(3, page(activity));
		assertTrue(text(activity, R.id.f_d_snys_txt_content).startsWith("1961年出生的属牛人"));
	}

	/** Taps the wheel at (dx, dy) from its centre and returns the popup's month, or null. */
	private static String tapWheel(DetailActivity activity, int dx, int dy) {
		View wheel = activity.findViewById(R.id.f_d_lyys_btns);
		// Offsets are taken from the wheel's measured centre, so the wheel must already be laid
		// out. Without layout the measured size is 0 and taps land near its corner.
		int x = wheel.getMeasuredWidth() / 2 + dx, y = wheel.getMeasuredHeight() / 2 + dy;
		long now = SystemClock.uptimeMillis();
		// DOWN and UP at the same point and time make a tap with no movement between them.
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		idle(1);
		// The latest popup is tracked for the whole application. A null popup or a hidden one both
		// count as no month opened.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup == null || !popup.isShowing() ? null
				: text(popup.getContentView(), R.id.pop_lyys_txt_month);
	}

	@Test
	public void wheelSectorOpensThatMonthAndItsButtonClosesIt() {
		DetailActivity activity = open(7);
		// btn_3 brings up the wheel page.
		activity.findViewById(R.id.a_detail_btn_3).performClick();
		idle(1);
		// clockwise from straight below the centre, 13 sectors from 八月
		assertEquals("八月运势", tapWheel(activity, -1, 100));
		assertEquals("十月运势", tapWheel(activity, -100, 1));
		assertEquals("正月运势", tapWheel(activity, -1, -100));
		assertEquals("十一月运势", tapWheel(activity, -100, -100));
		assertEquals("四月运势", tapWheel(activity, 100, 1));
		// The points (-1, 100) and (1, 100) sit on either side of straight below the centre, so
		// the first and last sectors, 八月 and 七月, meet there.
		assertEquals("七月运势", tapWheel(activity, 1, 100));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The current-month line breaks after the full-width colon, and replace() builds that
		// break into the expected text.
		assertEquals("七月：公历7月27日至8月24日".replace("：", "：\n"),
				text(popup.getContentView(), R.id.pop_lyys_txt_nowmonth));
		popup.getContentView().findViewById(R.id.pop_lyys_btn).performClick();
		// The popup's button closes only the popup, not the screen.
		assertFalse(popup.isShowing());
	}

	@Test
	public void pagesRemadeByTheSystemKeepTheirSign() {
		Helper.startMain();
		// Passes extra id 5 directly, the same sign as the grid's fifth cell, and turns to page 5
		// before recreate() destroys and rebuilds the activity.
		ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
				new Intent().putExtra("id", 5)).setup();
		((ViewPager) controller.get().findViewById(R.id.a_detail_vPager)).setCurrentItem(5);
		idle(1);
		// The checks below show that pages built after recreation still know the sign: the
		// questions, the wheel and the whole-year fortune all still show 龙.
		DetailActivity activity = controller.recreate().get();
		idle(1);
		assertEquals("2014年属龙的人适合投资吗？", ((ExpandableListView) activity
				.findViewById(R.id.f_d_ycjd_listview)).getExpandableListAdapter().getGroup(0));
		assertEquals("八月运势", tapWheel(activity, -1, 100));
		activity.findViewById(R.id.a_detail_btn_2).performClick();
		idle(1);
		assertEquals("属龙的人2014年整体运势平稳，宜稳中求进。",
				text(activity, R.id.f_d_znys_txt_mark));
	}

	@Test
	public void questionTitlesExpandToAnswers() {
		DetailActivity activity = open(12);
		activity.findViewById(R.id.a_detail_btn_4).performClick();
		idle(1);
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.f_d_ycjd_listview);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// Sign 12 has two questions, and child 0 of group 0 is the first one's answer. expandGroup
		// gives true because the group starts collapsed.
		assertEquals(2, adapter.getGroupCount());
		assertEquals("2014年属猪的人适合投资吗？", adapter.getGroup(0));
		assertEquals("宜稳健理财，不宜冒进，下半年机会较多。", adapter.getChild(0, 0));
		assertTrue(list.expandGroup(0));
	}

	@Test
	public void shareButtonOpensSendChooserWithTheShareText() {
		DetailActivity activity = open(1);
		activity.findViewById(R.id.a_detail_btn_share).performClick();
		// The share click records a chooser, and the chooser's EXTRA_INTENT carries an ACTION_SEND
		// holding the share text.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("2014十二生肖运程客户端"));
		// no ad takes the back key, so it closes the screen
		Helper.press(activity, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}
}
