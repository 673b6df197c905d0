/*
 * Hosts the app's pages in content_frame beside a sliding menu and prepares the database on start.
 * onCreate asks Umeng for updates, schedules the welcome image to slide away after two seconds,
 * copies sxfortune.rdb from assets into private storage if it is missing, and shows
 * ContentFragment. Pages swapped in through setShowFragment set the back flag, so Back then checks
 * the menu's home entry instead of quitting. With the flag clear and the menu hidden, Back asks
 * for confirmation before finishing.
 */
package com.selritra.sxyc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.aywus.ay.AYWManager;
import com.selritra.sxyc.utils.Confirm;
import com.selritra.sxyc.utils.EventFinish;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("HandlerLeak")
public class MainActivity extends BaseActivity {

	ContentFragment contentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_main);
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		img_welcome = (ImageView) findViewById(R.id.a_main_img_welcome);
		// Message 1 arrives after 2000 ms; the handler ignores the message's contents and runs the
		// welcome animation for any message.
		handler.sendEmptyMessageDelayed(1, 2000);
		chdb();
		init();
	}

	private void chdb() {
		String[] files = fileList();
		// With no private files at all the database cannot be present, so it is copied without
		// searching.
		if (files == null || files.length == 0) {
			createdb();
		} else {
			boolean exists = false;
			for (String file : files) {
				if (file.equals("sxfortune.rdb")) {
					exists = true;
				}
			}
			if (!exists) {
				createdb();
			}
		}
	}

	private void createdb() {
		// openFileOutput with MODE_PRIVATE creates or overwrites the file in the app's own files
		// directory, the place fileList() in chdb lists.
		try (InputStream is = getResources().getAssets()
					.open("sxfortune.rdb");
				FileOutputStream fos = openFileOutput("sxfortune.rdb", MODE_PRIVATE)) {
			byte[] buffer = new byte[1024];
			// Copies in 1024-byte chunks until read() returns -1. Both streams are closed either
			// way.
			while (true) {
				int len = is.read(buffer);
				if (len == -1) {
					break;
				}
				fos.write(buffer, 0, len);
				fos.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A part-made copy is removed, so the next start copies the database again.
			deleteFile("sxfortune.rdb");
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Moves the image one full width to the left while fading from full to half opacity
			// over 1000 ms; the listener then hides it so it no longer covers the page.
			TranslateAnimation translate = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					-1, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0);
			AnimationSet set = new AnimationSet(true);
			set.setDuration(1000);
			set.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					img_welcome.setVisibility(View.GONE);
				}
			});
			AlphaAnimation alpha = new AlphaAnimation(1.00f, 0.5f);
			set.addAnimation(alpha);
			set.addAnimation(translate);
			img_welcome.startAnimation(set);
		}
	};

	@Override
	public void showMenu() {
		slidingMenu.toggle();
	}

	private void init() {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		contentFragment = new ContentFragment();
		transaction.replace(R.id.content_frame, contentFragment);
		transaction.commit();
		old = contentFragment;
	}

	ImageView img_welcome;
	boolean back = false;

	public void setShowFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.content_frame, fragment);
		transaction.commit();
		// Marks that a page other than the start page is showing, which changes what Back does.
		back = true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (back) {
				mFrag.group.check(R.id.f_menu_btn_home);
				back = false;
				return true;
			}
			// Both cases above return true, so those key-downs never reach onKeyDown; with the
			// menu showing, the event passes to super instead.
			if (!slidingMenu.isMenuShowing()) {
				Quit();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	private void Quit() {
		 Confirm.Show(this, "退出应用", "您确定要退出该应用吗?", new EventFinish() {
		 @Override
		 public void onFinish(Object obj) {
		 // A non-null result from Confirm counts as agreement, and only then does the activity
		 // finish.
		 if (obj != null)
		 MainActivity.this.finish();
		 }
		 });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with result 1 restores ContentFragment; commitAllowingStateLoss
		// avoids the exception a plain commit throws once state is saved. Unlike showContent, back
		// and old are left as they are.
		if (requestCode == 1 && resultCode == 1) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.content_frame, contentFragment);
			transaction.commitAllowingStateLoss();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showContent() {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.content_frame, contentFragment);
		transaction.commitAllowingStateLoss();
		old = contentFragment;
		back = false;
	}

	public MenuFragment getMenu() {
		return mFrag;
	}

	public void hiddenMenu() {
		if (slidingMenu.isMenuShowing())
			slidingMenu.toggle();
	}

	Fragment old;

	public void hiddenInput() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// When nothing has focus, getCurrentFocus() is null and the thrown exception is
			// swallowed, so the call does nothing.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		slidingMenu.toggle();
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key-down is consumed while AYWManager.inspect() is true; otherwise default handling
		// applies.
		return (keyCode == KeyEvent.KEYCODE_BACK)
				&& (AYWManager.inspect()) ? true : super.onKeyDown(keyCode,
				event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// When inspect() is true, AYWManager.onBackPress() supplies the result.
		return keyCode == KeyEvent.KEYCODE_BACK && AYWManager.inspect() ? AYWManager
				.onBackPress() : super.onKeyUp(keyCode, event);
	}
}
