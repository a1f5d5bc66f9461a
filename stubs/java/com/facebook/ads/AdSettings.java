// Stand-in for Facebook Audience Network's AdSettings (audience-network-sdk), which can't serve here.
package com.facebook.ads;

public final class AdSettings {
	private AdSettings() {
	}
	public static void addTestDevice(String deviceIdHash) {
	}
}
