package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves: a frame that holds the
 * screen's content and the menu at its left; toggle() shows the menu and slides the content
 * right by the menu's width, or hides the menu and slides the content back.
 */
public class SlidingMenu extends FrameLayout {
	private View content;
	private View menu;
	private int behindWidth;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		menu = view;
		menu.setVisibility(GONE);
		addView(view);
	}

	/** The menu's width in pixels. */
	public void setBehindWidth(int width) {
		behindWidth = width;
		menu.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
	}

	public void toggle() {
		boolean show = !isMenuShowing();
		menu.setVisibility(show ? VISIBLE : GONE);
		LayoutParams params = (LayoutParams) content.getLayoutParams();
		params.leftMargin = show ? behindWidth : 0;
		params.rightMargin = -params.leftMargin;
		content.setLayoutParams(params);
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == VISIBLE;
	}
}
