/*
 * Shows the web page named by the url_tw string resource in a WebView, with a Facebook banner that
 * uses the shared BalokSplashActivity.banner_webview placement above it. MyWebViewClient keeps
 * every link inside the same WebView. The title reads "Loading..." until a page reports full
 * progress, and the back key steps back through the WebView history before normal back handling
 * applies.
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

public class TwcBalok extends AppCompatActivity {

    RelativeLayout bannerContainer;
    com.facebook.ads.AdView fbView;
    com.google.android.gms.ads.AdView adView;
    private WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twbalok);

        bannerContainer = findViewById(R.id.bannerContainer);
        // load facebook
        fbView = new com.facebook.ads.AdView(TwcBalok.this, BalokSplashActivity.banner_webview, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(fbView);

        fbView.loadAd();

        mWebView = findViewById(R.id.tw);

        mWebView.loadUrl(getString(R.string.url_tw));
        mWebView.setWebViewClient(new MyWebViewClient());

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);

        // Each progress callback resets the title first, so progress 40 shows "Loading..." and
        // progress 100 briefly shows it and then the app name.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                TwcBalok.this.setTitle("Loading...");
                if (progress == 100) {
                    TwcBalok.this.setTitle(R.string.app_name);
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
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no page to go back to, the key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads every requested URL itself and returns true, so navigation never leaves this WebView
     * for another app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
