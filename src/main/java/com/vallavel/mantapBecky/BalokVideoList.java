/*
 * Opens a WebView, with JavaScript off, on the url_yt string with the app name appended to its
 * end.
 */
package com.vallavel.mantapBecky;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BalokVideoList extends Activity {
	private WebView webView;
	String artist;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.balok_video_list);
		artist = getResources().getString(R.string.app_name);
		webView = findViewById(R.id.vd);
		webView.getSettings().setJavaScriptEnabled(false);
		webView.loadUrl(getString(R.string.url_yt) + artist);

	}
}
