// Stand-in for Facebook Audience Network's InterstitialAd (audience-network-sdk), which can't serve
// here. There is no ad network, so every load fails, reported through onError on the main looper
// after loadAd returns; no ad is ever loaded, and show() has nothing to show.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}
	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override public void run() {
				if (listener != null) {
					listener.onError(InterstitialAd.this, new AdError());
				}
			}
		});
	}
	public boolean isAdLoaded() {
		return false;
	}
	public void show() {
	}
}
