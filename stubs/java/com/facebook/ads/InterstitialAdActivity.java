// Stand-in for Facebook Audience Network's InterstitialAdActivity (audience-network-sdk), which
// can't serve here. BalokMenu reads only its simple name.
package com.facebook.ads;

public class InterstitialAdActivity {
}
