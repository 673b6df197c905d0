package com.selritra.sxyc;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.selritra.sxyc.utils.DensityUtil;

/**
 * Holds the sliding menu with its MenuFragment; the layout given to setContentView becomes
 * the menu's content, so a subclass keeps the menu. Subclasses say what showing the menu and
 * the content means.
 */
public abstract class BaseActivity extends FragmentActivity {
	protected SlidingMenu slidingMenu;
	protected MenuFragment mFrag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMenu(getLayoutInflater().inflate(R.layout.menu_frame, null));
		slidingMenu.setBehindWidth(DensityUtil.dip2px(this, 200));
		mFrag = new MenuFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, mFrag).commit();
	}

	@Override
	public void setContentView(int layoutResID) {
		slidingMenu.setContent(getLayoutInflater().inflate(layoutResID, null));
		super.setContentView(slidingMenu);
	}

	public abstract void showMenu();

	public abstract void showContent();

	/**
	 * Back with the menu open closes the menu.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
			slidingMenu.toggle();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
