/*
 * Builds each content screen with Robolectric and checks several things: the banner it adds, the
 * URL its WebView loads, its JavaScript and zoom settings, and how it handles page progress, links
 * and Back. The WebViews render nothing here; the Robolectric shadow records the last loaded URL,
 * the history and the goBack calls, and the checks read those. Shared checks live in
 * assertWebScreen and assertBackGoesThroughHistory. Privacy is checked against its bundled asset
 * and for the banner class that follows BalokSplashActivity.active.
 */
package com.vallavel.mantapBecky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class ScreensTest extends AppTestBase {
	/**
	 * Music, Lyrics, Instagram and Twitter expect the Facebook banner even with active left empty
	 * by resetStatics.
	 */
	private static void assertFacebookBanner(Activity screen, int containerId) {
		assertBanner(screen, containerId, com.facebook.ads.AdView.class);
	}

	/** Back goes back in the page history while there is one, and leaves the screen after. */
	private static void assertBackGoesThroughHistory(Activity screen, WebView web) {
		ShadowWebView shadow = shadowOf(web);
		// Two entries give the view a page to go back to. After one goBack none is left, so the
		// second Back leaves the screen.
		shadow.pushEntryToHistory("https://example.org/first");
		shadow.pushEntryToHistory("https://example.org/next");
		pressBack(screen);
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(screen.isFinishing());
		pressBack(screen);
		assertTrue(screen.isFinishing());
	}

	/**
	 * The rules Lyrics, Instagram and Twitter share: the page, JavaScript as set, the title while
	 * loading, links kept inside, and Back through the page history before leaving.
	 */
	private static void assertWebScreen(Activity screen, int webId, int urlId, boolean javaScript) {
		WebView web = screen.findViewById(webId);
		ShadowWebView shadow = shadowOf(web);
		assertEquals(screen.getString(urlId), shadow.getLastLoadedUrl());
		assertEquals(javaScript, web.getSettings().getJavaScriptEnabled());

		// The chrome client is called directly, so the title logic is checked without a page load:
		// at 40 the loading title shows, and at 100 the app name returns.
		web.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals("Loading...", screen.getTitle().toString());
		web.getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(screen.getString(R.string.app_name), screen.getTitle().toString());

		// true means the screen's client took the link; the last loaded URL then shows it opened
		// in this same view.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/next"));
		assertEquals("https://example.org/next", shadow.getLastLoadedUrl());
		assertBackGoesThroughHistory(screen, web);
	}

	@Test
	public void musicLoadsItsPageWithJavaScriptAndBacksThroughHistory() {
		BalokMusic music = Robolectric.buildActivity(BalokMusic.class).setup().get();
		assertFacebookBanner(music, R.id.adViewContainer);
		WebView web = music.findViewById(R.id.music);
		assertEquals(music.getString(R.string.url_music), shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertBackGoesThroughHistory(music, web);
	}

	@Test
	public void lyricsLoadsWithoutJavaScriptWithZoom() {
		BalokLyrics lyrics = Robolectric.buildActivity(BalokLyrics.class).setup().get();
		assertFacebookBanner(lyrics, R.id.adViewContainer);
		assertTrue(((WebView) lyrics.findViewById(R.id.lyrics)).getSettings().supportZoom());
		// Lyrics is the only screen in the shared checks whose JavaScript is expected off.
		assertWebScreen(lyrics, R.id.lyrics, R.string.url_Lyrics, false);
	}

	@Test
	public void videoSearchesForTheAppName() {
		BalokVideoList video = Robolectric.buildActivity(BalokVideoList.class).setup().get();
		WebView web = video.findViewById(R.id.vd);
		// The expected URL is url_yt with the app name appended as it is, with no separator or
		// encoding added.
		assertEquals(video.getString(R.string.url_yt) + video.getString(R.string.app_name),
				shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void instagramLoadsWithJavaScript() {
		IgBalok instagram = Robolectric.buildActivity(IgBalok.class).setup().get();
		assertFacebookBanner(instagram, R.id.bannerContainer);
		assertWebScreen(instagram, R.id.ig, R.string.urlintagram, true);
	}

	@Test
	public void twitterLoadsWithJavaScript() {
		TwcBalok twitter = Robolectric.buildActivity(TwcBalok.class).setup().get();
		assertFacebookBanner(twitter, R.id.bannerContainer);
		assertWebScreen(twitter, R.id.tw, R.string.url_tw, true);
	}

	@Test
	public void privacyShowsTheAssetTextUnderTheActiveBanner() throws Exception {
		BalokSplashActivity.active = "fb";
		Privacy privacy = Robolectric.buildActivity(Privacy.class).setup().get();
		assertFacebookBanner(privacy, R.id.bannerContainer);
		assertEquals("Privacy Policy", privacy.getTitle().toString());
		String text;
		try (InputStream asset = privacy.getAssets().open("Privacy")) {
			text = new String(asset.readAllBytes(), StandardCharsets.UTF_8);
		}
		// A non-empty asset keeps the equality below from passing on two empty strings.
		assertFalse(text.isEmpty());
		assertEquals(text, ((TextView) privacy.findViewById(R.id.text_policy)).getText().toString());

		// A fresh Privacy built with active set to admob must show the Google banner class
		// instead.
		BalokSplashActivity.active = "admob";
		privacy = Robolectric.buildActivity(Privacy.class).setup().get();
		assertBanner(privacy, R.id.bannerContainer, com.google.android.gms.ads.AdView.class);
	}
}
