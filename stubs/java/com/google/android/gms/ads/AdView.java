// Stand-in for Google Mobile Ads' AdView (play-services-ads), which can't be had here.
// A plain, empty banner: there is no ad network, so loadAd fills nothing and it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
	}
	public void setAdUnitId(String adUnitId) {
	}
	public void setAdSize(AdSize adSize) {
	}
	public void loadAd(AdRequest request) {
	}
	public void destroy() {
	}
}
