/*
 * Shows the lyrics page from the url_Lyrics string in a WebView, under a Facebook banner whose
 * placement id comes from BalokSplashActivity.banner_webview. Links open inside the same WebView,
 * and the title reads "Loading..." until a page reports full progress. The Back key walks back
 * through the WebView history before it falls through to the normal activity handling.
 */
package com.vallavel.mantapBecky;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BalokLyrics extends Activity {
	private WebView myWebView;
	AdView adView;
	WebView webview;
	RelativeLayout bannerContainer;
	com.facebook.ads.AdView fbView;

	@Override
	@SuppressLint("SetJavaScriptEnabled") public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baloklyrics);

		bannerContainer = findViewById(R.id.adViewContainer);
		// banner_webview is a static field written by the splash screen's background fetch; if
		// that fetch failed, it keeps its initial value.
		fbView = new com.facebook.ads.AdView(this, BalokSplashActivity.banner_webview, AdSize.BANNER_HEIGHT_50);
		bannerContainer.addView(fbView);
		fbView.loadAd();

		myWebView = findViewById(R.id.lyrics);
		myWebView.loadUrl(getString(R.string.url_Lyrics));
		myWebView.setWebViewClient(new MyWebViewClient());
		final WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(false);
		myWebView.getSettings().setLoadsImagesAutomatically(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		myWebView.setWebChromeClient(new WebChromeClient() {
			@Override public void onProgressChanged(WebView view, int progress) {
				// Each progress report resets the title, so the title only returns to the app name
				// once progress reaches 100.
				BalokLyrics.this.setTitle("Loading...");
				if (progress == 100) {
					BalokLyrics.this.setTitle(R.string.app_name);
				}
			}
		});
	}
	@Override
	protected void onDestroy() {
		// Releases the banner, which would otherwise keep this finished screen.
		fbView.destroy();
		super.onDestroy();
	}
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
			myWebView.goBack();
			result = true;
		}
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	/**
	 * Loading the URL itself and returning true keeps every followed link in this WebView rather
	 * than handing it to another app.
	 */
	private class MyWebViewClient extends WebViewClient {@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {view.loadUrl(url);
		return true;}
	}
}
