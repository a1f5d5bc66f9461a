/*
 * Shows a privacy policy screen with a banner above it. onCreate reads the shared
 * BalokSplashActivity.active flag to choose the banner network, adds that banner to
 * bannerContainer and loads it, then puts the text of the "Privacy" asset into the text view. Only
 * one of fbView and adView is ever created.
 */
package com.vallavel.mantapBecky;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class Privacy extends AppCompatActivity {

    RelativeLayout bannerContainer;
    com.google.android.gms.ads.AdView adView;
    com.facebook.ads.AdView fbView;

    private TextView policy;
    String txt_policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        bannerContainer = findViewById(R.id.bannerContainer);

        // Only the exact string "fb" picks the Facebook banner; any other value, including "FB",
        // takes the AdMob branch.
        if (BalokSplashActivity.active.equals("fb")) {

            // load facebook
            fbView = new com.facebook.ads.AdView(Privacy.this, BalokSplashActivity.ads_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
            bannerContainer.addView(fbView);

            fbView.loadAd();
        }else {

            // load admob
            adView = new AdView(this);
            adView.setAdUnitId(BalokSplashActivity.ads_banner);
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            bannerContainer.addView(adView);

            AdRequest adRequest =
                    new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // This lookup has to run before LoadText, which writes into policy.
        policy = findViewById(R.id.text_policy);

        setTitle("Privacy Policy");

        LoadText();
    }

    @Override
    protected void onDestroy() {
        // Releases whichever banner onCreate made.
        if (fbView != null) fbView.destroy();
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    private void LoadText() {

        try {
            InputStream is = this.getAssets().open("Privacy");

            int size = is.available();
            byte[] buffer = new byte[size];

            // A single read fills the buffer sized from available(), and the bytes are decoded
            // with the platform default charset.
            is.read(buffer);
            is.close();

            txt_policy = new String(buffer);
            policy.setText(txt_policy);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
