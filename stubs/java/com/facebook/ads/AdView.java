// Stand-in for Facebook Audience Network's AdView (audience-network-sdk), which can't serve here.
// A plain, empty banner: there is no ad network, so loadAd fills nothing and it takes no room.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}
	public void loadAd() {
	}
	public void destroy() {
	}
}
