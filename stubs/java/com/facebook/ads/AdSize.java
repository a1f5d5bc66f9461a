// Stand-in for Facebook Audience Network's AdSize (audience-network-sdk), which can't serve here.
package com.facebook.ads;

public final class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize();
	public static final AdSize BANNER_HEIGHT_90 = new AdSize();

	private AdSize() {
	}
}
