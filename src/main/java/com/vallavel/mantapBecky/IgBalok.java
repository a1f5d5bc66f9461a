/*
 * Shows the urlintagram page in a JavaScript-enabled WebView beneath a Facebook banner whose
 * placement id comes from BalokSplashActivity.banner_webview. Followed links stay in the WebView,
 * and the title shows "Loading..." until a page reaches full progress. Back walks back through the
 * page history before leaving the screen.
 */
package com.vallavel.mantapBecky;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class IgBalok extends AppCompatActivity{

	private WebView mWebView;
	AdView adView;
	RelativeLayout bannerContainer;
	com.facebook.ads.AdView fbView;
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.igbalok);

		bannerContainer = findViewById(R.id.bannerContainer);
		fbView = new com.facebook.ads.AdView(this, BalokSplashActivity.banner_webview, AdSize.BANNER_HEIGHT_50);
		bannerContainer.addView(fbView);
		fbView.loadAd();

		mWebView = findViewById(R.id.ig);
		mWebView.loadUrl(getString(R.string.urlintagram));
		mWebView.setWebViewClient(new MyWebViewClient());
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Zoom support is off here, unlike on the lyrics screen, so pages cannot be zoomed even
		// though built-in controls are enabled next.
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(true);
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override public void onProgressChanged(WebView view, int progress) {
				IgBalok.this.setTitle("Loading...");
				if (progress == 100) {
					IgBalok.this.setTitle(R.string.app_name);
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
	//Calling on Back Pressed  to webView(Previous Page)
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Consumes Back only while there is a page to return to; otherwise the key goes to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			result = true;
		}
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	/**
	 * Returning true after loading the URL here keeps each link in this WebView.
	 */
	private class MyWebViewClient extends WebViewClient {@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {view.loadUrl(url);
		return true;}
	}

}
