package com.selritra.sxyc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** Starts the app as its launcher does and drives its main looper. */
class Helper {

	static MainActivity startMain() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(3);
		return activity;
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Waits, running the main looper, for work on other threads to land. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** A key press as the window hands it on. */
	static void press(android.app.Activity activity, int keyCode) {
		View decor = activity.getWindow().getDecorView();
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
