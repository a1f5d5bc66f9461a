/*
 * Drives BalokMenu under Robolectric and checks what its user sees. That covers the toolbar title,
 * the banner class placed in the container for each value of BalokSplashActivity.active, the seven
 * rows, what each row's tap starts, and the exit dialog that Back raises. Every test opens the
 * menu through openMenu, whose short idle lets the interstitial failure that loadAd posts to the
 * main looper run first. Taps go through tap, which feeds a DOWN and an UP to the RecyclerView so
 * RecyclerTouchListener reports a click.
 */
package com.vallavel.mantapBecky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** On a screen tall enough for all seven entries. */
@Config(qualifiers = "h720dp")
public class BalokMenuTest extends AppTestBase {
	/**
	 * The rows in top-to-bottom order; index 6 is Share, the one row the tap test checks apart
	 * from the others.
	 */
	private static final List<String> ENTRIES = Arrays.asList(
			"Music", "Lyrics", "Video", "Instagram", "Twitter", "Privacy Policy", "Share");

	/** Opens the menu and lets its interstitial request end, as after the splash. */
	private static BalokMenu openMenu() {
		BalokMenu menu = Robolectric.buildActivity(BalokMenu.class).setup().get();
		// 100 ms of main-looper time is enough for the posted onError or onAdFailedToLoad to run
		// before any assertion.
		idleFor(100);
		return menu;
	}

	private static void tap(View view) {
		RecyclerView list = (RecyclerView) view.getParent();
		// Child bounds are in the list's coordinates, so this is the row's centre as the list sees
		// it.
		float x = view.getLeft() + view.getWidth() / 2f;
		float y = view.getTop() + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The UP comes 50 ms after the DOWN, well short of a long press, so the detector reports a
		// single tap up and onClick fires for the row.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Past the double-tap timeout, so the next tap is a single tap again.
		idleFor(1000);
	}

	@Test
	public void facebookBranchShowsTitleBannerAndListAfterInterstitialFails() {
		BalokSplashActivity.active = "fb";
		BalokMenu menu = openMenu();
		CollapsingToolbarLayout bar = menu.findViewById(R.id.collapsing_toolbar);
		assertEquals(menu.getString(R.string.app_name), bar.getTitle().toString());
		assertBanner(menu, R.id.bannerContainer, com.facebook.ads.AdView.class);
		// The Facebook interstitial always fails here, so this toast is expected after the idle in
		// openMenu.
		assertEquals("Interstitial not Loaded", ShadowToast.getTextOfLatestToast());
		assertEquals(ENTRIES, shownEntries(menu));
	}

	@Test
	public void googleBranchShowsBannerAndListAfterInterstitialFails() {
		BalokSplashActivity.active = "admob";
		BalokMenu menu = openMenu();
		assertBanner(menu, R.id.bannerContainer, com.google.android.gms.ads.AdView.class);
		assertEquals(ENTRIES, shownEntries(menu));
	}

	@Test
	public void eachTapOpensItsEntryAndLaterTapsTryTheInterstitialFirst() {
		BalokMenu menu = openMenu();
		RecyclerView list = menu.findViewById(R.id.menuRecView);
		Class<?>[] screens = {BalokMusic.class, BalokLyrics.class, BalokVideoList.class, IgBalok.class,
				TwcBalok.class, Privacy.class};
		for (int i = 0; i < screens.length; i++) {
			tap(list.getChildAt(i));
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// activity its own tap started.
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// AdShow starts at 0 from resetStatics and must read 1 after every one of the six
			// taps, so it does not count the taps.
			assertEquals(1, BalokMenu.AdShow);
		}
		tap(list.getChildAt(6));
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Download this apps...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Share", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAsksOnceBeforeExitNoKeepsAndYesFinishes() {
		BalokMenu menu = openMenu();
		pressBack(menu);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do you want Exit?", shadowOf(dialog).getMessage().toString());
		// When the dialog is not cancelable, Back and outside touches cannot dismiss it; only its
		// buttons can.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleFor(100);
		assertFalse(menu.isFinishing());

		pressBack(menu);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleFor(100);
		assertTrue(menu.isFinishing());
	}
}
