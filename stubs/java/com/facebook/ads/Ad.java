// Stand-in for Facebook Audience Network's Ad (audience-network-sdk), which can't serve here.
package com.facebook.ads;

public interface Ad {
}
