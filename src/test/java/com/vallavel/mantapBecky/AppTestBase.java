package com.vallavel.mantapBecky;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

	/** The banner view the screen put into its container. */
	static void assertBanner(Activity screen, int containerId, Class<?> adView) {
		ViewGroup banner = screen.findViewById(containerId);
		assertTrue(adView.isInstance(banner.getChildAt(0)));
	}

	/** The entries the menu's list shows, top to bottom. */
	static List<String> shownEntries(Activity menu) {
		RecyclerView list = menu.findViewById(R.id.menuRecView);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			shown.add(((TextView) list.getChildAt(i).findViewById(R.id.item_text)).getText().toString());
		}
		return shown;
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
