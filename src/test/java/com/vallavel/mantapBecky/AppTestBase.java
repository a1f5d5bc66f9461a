package com.vallavel.mantapBecky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs each test under Robolectric with the app's statics as a fresh start leaves them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Before
	public void resetStatics() {
		BalokSplashActivity.active = "";
		BalokSplashActivity.ads_banner = "";
		BalokSplashActivity.ads_interssial = "";
		BalokSplashActivity.banner_webview = "";
		BalokSplashActivity.inter_webview = "";
		BalokMenu.AdShow = 0;
	}

	/** Presses and releases the Back key, as the device does. */
	static void pressBack(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idleFor(100);
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
