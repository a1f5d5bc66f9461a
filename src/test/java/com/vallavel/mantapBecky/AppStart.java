/*
 * Brings the app up as a device launch would and prints what appears. It starts the Python config
 * server as a child process and polls until its port accepts a connection. It then builds the
 * manifest's launcher activity and waits in real time for that activity to start the next one. It
 * prints the ad fields the splash set, the next screen's toolbar title and its rows, and destroys
 * the server process even when a step throws.
 */
package com.vallavel.mantapBecky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;

import java.net.Socket;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start, not a test: it does the host's part and no more. It starts the stub config server,
 * creates the manifest's launcher activity, lets the splash run, starts the activity the splash
 * asks for and prints what the screens show. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class AppStart {
	@Test
	public void start() throws Exception {
		Process server = new ProcessBuilder("python3", "stubs/config_server.py").inheritIO().start();
		try {
			URL config = new URL(RuntimeEnvironment.getApplication().getString(R.string.jason));
			// Each failed connect sleeps 100 ms, and the attempt with i at 100 rethrows, so there
			// are at most 101 tries, about 10 s.
			for (int i = 0; ; i++) {
				// The socket only probes that the server is listening; try-with-resources closes
				// it at once.
				try (Socket socket = new Socket(config.getHost(), config.getPort())) {
					break;
				} catch (java.io.IOException e) {
					if (i == 100) {
						throw e;
					}
					Thread.sleep(100);
				}
			}
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Activity splash = start(launch);
			System.out.println("Screen " + splash.getClass().getSimpleName() + ": " + splash.getTitle());
			Intent next = null;
			// The splash starts its successor from its own thread, so this polls real time: up to
			// 100 checks, 100 ms apart.
			for (int i = 0; i < 100 && next == null; i++) {
				Thread.sleep(100);
				next = shadowOf(splash).getNextStartedActivity();
			}
			System.out.println("Ad config: active=" + BalokSplashActivity.active
					+ " ads_banner=" + BalokSplashActivity.ads_banner
					+ " ads_interssial=" + BalokSplashActivity.ads_interssial
					+ " banner_webview=" + BalokSplashActivity.banner_webview
					+ " inter_webview=" + BalokSplashActivity.inter_webview);

			Activity menu = start(next);
			// One second of main-looper time lets the callbacks the menu posted run before its
			// views are read.
			AppTestBase.idleFor(1000);
			CollapsingToolbarLayout bar = menu.findViewById(R.id.collapsing_toolbar);
			System.out.println("Screen " + menu.getClass().getSimpleName() + ": " + bar.getTitle());
			for (String entry : AppTestBase.shownEntries(menu)) {
				System.out.println("  " + entry);
			}
		} finally {
			server.destroy();
		}
	}

	/**
	 * Builds whichever class the intent names and drives it through setup; a class that is not an
	 * Activity fails at asSubclass.
	 */
	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
