// Stand-in for Facebook Audience Network's AdError (audience-network-sdk), which can't serve here.
package com.facebook.ads;

public class AdError {
}
