/*
 * Shows the url_music page in a WebView with JavaScript on, under a Facebook banner whose
 * placement id BalokSplashActivity.banner_webview supplies. Back steps through the WebView history
 * and only leaves the screen once there is none.
 */
package com.vallavel.mantapBecky;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BalokMusic extends Activity {
	private WebView mWebView;
	AdView adView;
	RelativeLayout bannerContainer;
	com.facebook.ads.AdView fbView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.balokmusic);

		bannerContainer = findViewById(R.id.adViewContainer);
		fbView = new com.facebook.ads.AdView(this, BalokSplashActivity.banner_webview, AdSize.BANNER_HEIGHT_50);
		bannerContainer.addView(fbView);
		fbView.loadAd();

		mWebView = findViewById(R.id.music);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links inside this WebView instead of opening
		// another app.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(getString(R.string.url_music));
	}
	@Override
	protected void onDestroy() {
		// Releases the banner, which would otherwise keep this finished screen.
		fbView.destroy();
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else
			super.onBackPressed();
	}
}
