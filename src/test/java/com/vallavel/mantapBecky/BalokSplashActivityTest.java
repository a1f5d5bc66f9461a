/*
 * Tests the splash screen: its logo, the progress bar shown during the fade, the hand-off to
 * BalokMenu, and how FetchData fills BalokSplashActivity's ad fields from the JSON config. fetch
 * serves a chosen body from a local HttpServer at the port and path of R.string.jason. It then
 * creates the splash and blocks until the fetch ends. stopServer runs after each test so the port
 * is free for the next one.
 */
package com.vallavel.mantapBecky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BalokSplashActivityTest extends AppTestBase {
	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/**
	 * Serves body (nothing at all when it is null) at the address in R.string.jason, as the stub
	 * config server does, creates the splash as the launcher does, and waits for its FetchData.
	 */
	private void fetch(final String body) throws Exception {
		// Frees the port that an earlier fetch in the same test bound, so the new server can bind
		// it.
		stopServer();
		// With a null body nothing listens, so the splash's request fails to connect.
		if (body != null) {
			URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.jason));
			server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
			server.createContext(url.getPath(), exchange -> {
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				// The length is the UTF-8 byte count, which equals the character count only for
				// ASCII bodies.
				exchange.sendResponseHeaders(200, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			});
			server.start();
		}
		Robolectric.buildActivity(BalokSplashActivity.class).create();
		CountDownLatch fetched = new CountDownLatch(1);
		// The serial executor runs one task at a time in queue order, so this countdown runs only
		// after the fetch queued before it has finished. The wait gives up after 10 s.
		AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
		assertTrue(fetched.await(10, TimeUnit.SECONDS));
	}

	/**
	 * fbI, fbB, adI and adB are marker ids, so assertFields can tell which network's ids were
	 * copied.
	 */
	private static String entry(String pkg, String activeAds) {
		return "{\"package\":\"" + pkg + "\",\"active_ads\":\"" + activeAds + "\",\"fb_inter\":\"fbI\","
				+ "\"fb_banner\":\"fbB\",\"ad_inter\":\"adI\",\"ad_banner\":\"adB\"}";
	}

	private static void assertFields(String active, String inter, String banner, String bannerWeb, String interWeb) {
		assertEquals(active, BalokSplashActivity.active);
		assertEquals(inter, BalokSplashActivity.ads_interssial);
		assertEquals(banner, BalokSplashActivity.ads_banner);
		assertEquals(bannerWeb, BalokSplashActivity.banner_webview);
		assertEquals(interWeb, BalokSplashActivity.inter_webview);
	}

	@Test
	public void fadeInShowsProgressThenOpensMenu() throws Exception {
		BalokSplashActivity splash = Robolectric.buildActivity(BalokSplashActivity.class).create().get();
		ImageView logo = splash.findViewById(R.id.splashlogo);
		assertEquals(R.drawable.mantap, shadowOf(logo.getDrawable()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.progressBar1).getVisibility());

		// Two seconds of looper time carries the fade far enough for the progress bar to show.
		idleFor(2000);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar1).getVisibility());
		// The splash's own thread waits 2.5 s, then starts the menu and finishes.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertTrue(splash.isFinishing());
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(BalokMenu.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void fetchPicksThisPackagesIdsByActiveAds() throws Exception {
		// Only the entry whose package matches this app counts; the admob entry for another
		// package comes first and is passed over.
		fetch("{\"appsdetail\":[" + entry("com.example.other", "admob") + ","
				+ entry("com.vallavel.mantapBecky", "fb") + "]}");
		assertFields("fb", "fbI", "fbB", "fbB", "fbI");

		fetch("{\"appsdetail\":[" + entry("com.vallavel.mantapBecky", "admob") + "]}");
		// The banner and interstitial fields switch to the admob ids, while the webview fields
		// still read the Facebook ones.
		assertFields("admob", "adI", "adB", "fbB", "fbI");
	}

	@Test
	public void fetchLeavesFieldsWhenNothingUsableComes() throws Exception {
		BalokSplashActivity.active = "kept";
		// The three bodies are no server, truncated JSON, and a list without this package. Nothing
		// is reset between passes, so each must leave the fields as resetStatics and the kept
		// active value set them.
		for (String body : new String[] {null, "{\"appsdetail\": [",
				"{\"appsdetail\":[" + entry("com.example.other", "fb") + "]}"}) {
			fetch(body);
			assertFields("kept", "", "", "", "");
		}
	}
}
