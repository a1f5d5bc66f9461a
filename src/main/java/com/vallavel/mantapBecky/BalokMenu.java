/*
 * Main menu screen: it picks the ad network from BalokSplashActivity.active, where "fb" selects
 * Facebook Audience Network and any other value Google Mobile Ads. It then shows a banner and an
 * interstitial that is displayed as soon as it loads. The seven menu rows are only added by
 * ShowList, which runs from the interstitial's dismiss, close or failure callbacks, so the list
 * stays empty until the first interstitial ends or fails. Tapping a row goes through startIntent,
 * and the static AdShow counter makes every second tap try the Facebook interstitial held in
 * interstitialFb first.
 */
package com.vallavel.mantapBecky;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdActivity;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class BalokMenu extends AppCompatActivity {
	List<BaloklItem> menuList = new ArrayList<>();
	RecyclerView menuRecView;
	BalokMenuAdapter adapter;
	int menuId;
	public InterstitialAd interstitialAd;
	public com.facebook.ads.InterstitialAd interstitialFb;
	/**
	 * AdShow counts taps since the last interstitial, and because it is static it carries over to
	 * later instances of this screen. With Adshowing at 1, taps alternate: the first opens the
	 * screen and sets AdShow to 1, and the second tries the interstitial and resets it to 0.
	 */
	static int AdShow;
	static int Adshowing = 1;
	AdView adView;
	RelativeLayout bannerContainer;
	com.facebook.ads.AdView fbView;
	private final String TAG = InterstitialAdActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balok_menu);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Creating interstitialFb here lets the click handler call it under both networks, since
		// the Google branch does not assign it otherwise.
		loadNewInter();

		bannerContainer = findViewById(R.id.bannerContainer);
		if (BalokSplashActivity.active.equals("fb")) {
			fbView = new com.facebook.ads.AdView(this, BalokSplashActivity.ads_banner, AdSize.BANNER_HEIGHT_90);
			bannerContainer.addView(fbView);
			AdSettings.addTestDevice("BD98D09E2679047B397B597D81D1DDE0");
			fbView.loadAd();

			// Replaces the interstitial made by loadNewInter with one on the ads_interssial
			// placement; its listener shows it as soon as it loads.
			interstitialFb = new com.facebook.ads.InterstitialAd(this, BalokSplashActivity.ads_interssial);
			interstitialFb.loadAd();
			SystemClock.sleep(2500);
			interstitialFb.setAdListener(new InterstitialAdListener() {
				@Override public void onInterstitialDisplayed(Ad ad) {

				}

				// After the opening interstitial closes, the menu is filled and a fresh
				// interstitial on the inter_webview placement is prepared for later taps.
				@Override public void onInterstitialDismissed(Ad ad) {
					ShowList();
					loadNewInter();
				}

				@Override public void onError(Ad ad, AdError adError) {
					ShowList();
					Toast.makeText(BalokMenu.this, "Interstitial not Loaded", Toast.LENGTH_SHORT).show();
				}

				@Override public void onAdLoaded(Ad ad) {
					interstitialFb.show();
				}

				@Override public void onAdClicked(Ad ad) {

				}

				@Override public void onLoggingImpression(Ad ad) {

				}
			});
		}else {
			adView = new com.google.android.gms.ads.AdView(this);
			adView.setAdUnitId(BalokSplashActivity.ads_banner);
			adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
			bannerContainer.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			AdRequest adReqInt = new AdRequest.Builder().build();
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(BalokSplashActivity.ads_interssial);
			interstitialAd.loadAd(adReqInt);
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					interstitialAd.show();
				}

				@Override
				public void onAdFailedToLoad(int i) {
					// the menu is otherwise only filled after the interstitial closes
					ShowList();
				}

				@Override
				public void onAdClosed() {
					ShowList();
					loadNewInter();

				}
			});
		}
		CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
		collapsingToolbar.setTitle(getResources().getString(R.string.app_name));
		collapsingToolbar.setExpandedTitleTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorprimary1)));
		AppBarLayout appBarLayout = findViewById(R.id.appbar);
		appBarLayout.setExpanded(true);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			boolean isShow = false;
			int scrollRange = -1;

			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// Only records the total scroll range on the first offset change; -1 marks it as
				// not yet read.
				if (scrollRange == -1) {
					scrollRange = appBarLayout.getTotalScrollRange();
				}
			}
		});
		menuRecView = findViewById(R.id.menuRecView);
		adapter     = new BalokMenuAdapter(menuList);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		menuRecView.setLayoutManager(mLayoutManager);
		menuRecView.setItemAnimator(new DefaultItemAnimator());
		menuRecView.setAdapter(adapter);
		menuRecView.addOnItemTouchListener(
				new RecyclerTouchListener(getApplicationContext(), menuRecView, new RecyclerTouchListener.ClickListener() {
					@Override
					public void onClick(View view, int position) {
						BaloklItem cimolmenu = menuList.get(position);
						// menuId comes from the tapped item's id, which startIntent maps to a
						// screen.
						menuId = cimolmenu.getId();

						if (AdShow >= Adshowing) {
							// If no Facebook interstitial is ready, the screen opens at once and
							// AdShow keeps its value, so the next tap tries again.
							if (interstitialFb.isAdLoaded()) {
								interstitialFb.show();
								// The listener is swapped after show, so the chosen screen opens
								// only once the ad is dismissed, and a new interstitial is then
								// loaded.
								interstitialFb.setAdListener(new AbstractAdListener() {
									@Override
									public void onInterstitialDismissed(Ad ad) {
										super.onInterstitialDismissed(ad);
										startIntent(menuId);
										loadNewInter();
									}
								});
								AdShow = 0;
							} else
								startIntent(menuId);
						} else {
							startIntent(menuId);
							AdShow ++;
						}
					}

					@Override
					public void onLongClick(View view, int position) {
					}
				}));

	}
	public void ShowList() {
		// Appends the seven entries without clearing the list, so each call adds another seven;
		// their ids 1 to 7 are the cases startIntent handles.
		BaloklItem menu = new BaloklItem("Music",1);
		menuList.add(menu);
		menu = new BaloklItem("Lyrics", 2);
		menuList.add(menu);
		menu = new BaloklItem("Video",3);
		menuList.add(menu);
		menu = new BaloklItem("Instagram",4);
		menuList.add(menu);
		menu = new BaloklItem("Twitter",5);
		menuList.add(menu);
		menu = new BaloklItem("Privacy Policy",6);
		menuList.add(menu);
		menu = new BaloklItem("Share",7);
		menuList.add(menu);
		// The adapter shares menuList, so this notify is what makes the new rows appear.
		adapter.notifyDataSetChanged();
	}
	/**
	 * Each call builds a new Facebook interstitial on the inter_webview placement and starts
	 * loading it; callers show it later after an isAdLoaded check.
	 */
	public void loadNewInter() {
		AdSettings.addTestDevice("49ebebdc-1c77-4419-9297-b7030825e72b");
		interstitialFb = new com.facebook.ads.InterstitialAd(this, BalokSplashActivity.inter_webview);
		interstitialFb.loadAd();
		interstitialFb.setAdListener(new AbstractAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				super.onAdLoaded(ad);
				interstitialFb.isAdLoaded();
			}
		});

	}
	public void showInter() {
		// Shows the current Facebook interstitial only when it has finished loading; otherwise
		// nothing happens.
		if (interstitialFb.isAdLoaded()) {
			interstitialFb.show();
			interstitialFb.setAdListener(new AbstractAdListener() {
				@Override public void onInterstitialDismissed(Ad ad) {
					super.onInterstitialDismissed(ad);
				}
			});
		}
	}
	public void startIntent(int position) {
		Intent i = null;
		// Ids 1 to 6 each pick an activity, while id 7 opens a share chooser with plain text
		// instead.
		switch(position) {
			case 1:
				i = new Intent(getApplicationContext(), BalokMusic.class);
				break;
			case 2:
				i = new Intent(getApplicationContext(), BalokLyrics.class);
				break;
			case 3:
				i = new Intent(getApplicationContext(), BalokVideoList.class);
				break;
			case 4:
				i = new Intent(getApplicationContext(), IgBalok.class);
				break;
			case 5:
				i = new Intent(getApplicationContext(), TwcBalok.class);
				break;
			case 6:
				i = new Intent(getApplicationContext(), Privacy.class);
				break;
			case 7:
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
			    sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Share");
				startActivity(Intent.createChooser(sendIntent, "Download this apps..."));
		}
		// For id 7 no activity intent was built, so the final start is skipped.
		if (position != 7)
		startActivity(i);
	}

	@Override
	protected void onDestroy() {
		// Releases whichever banner onCreate made.
		if (fbView != null) fbView.destroy();
		if (adView != null) adView.destroy();
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key opens the exit confirmation. The key is consumed here, so that its release
		// does not open a second one.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onBackPressed() {
		// The dialog cannot be dismissed by touching outside it; only Yes finishes this screen,
		// and No just closes the dialog.
		new AlertDialog.Builder(this)
				.setMessage("Do you want Exit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				})
				.setNegativeButton("No", null)
				.show();
	}
}
