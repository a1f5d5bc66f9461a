/*
 * Startup screen that fades in the logo while a background task downloads a JSON config from the
 * address in the jason string resource. The task finds the entry whose "package" matches this
 * app's package name. It stores that entry's ad network choice and placement ids in static
 * volatile fields, which the menu and web screens read later. After the fade ends, a separate
 * thread waits 2.5 seconds, opens BalokMenu and finishes this screen. Nothing waits for the
 * download, so if it fails or is slower than these delays, the other screens see the fields'
 * initial values.
 */
package com.vallavel.mantapBecky;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalokSplashActivity extends AppCompatActivity {
	ImageView logo;
	ProgressBar progress;
	static String jason = "";
	public static volatile String ads_interssial = "";
	public static volatile String ads_banner = "";
	public static volatile String active         = "";
	public static volatile String banner_webview = "";
	public static volatile String inter_webview = "";
	static String PACKAGE_NAME;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baloksplashactivity);
		// PACKAGE_NAME and jason are set before the task starts because its background work reads
		// both.
		PACKAGE_NAME = getApplicationContext().getPackageName();
		jason = getResources().getString(R.string.jason);
		new FetchData().execute();
		SystemClock.sleep(2500);
		logo = findViewById(R.id.splashlogo);
		progress = findViewById(R.id.progressBar1);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
		logo.startAnimation(myFadeInAnimation);
		logo.setImageResource(R.drawable.mantap);

		myFadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				progress.setVisibility(View.VISIBLE);
				// The delay runs on its own thread so the progress bar keeps drawing; the finally
				// block opens the menu even if the sleep is interrupted.
				Thread splashTread = new Thread() {
					@Override
					public void run() {
						try {
							sleep(2500);
						} catch (InterruptedException e) {
							// do nothing
						} finally {
							Intent intent = new Intent(getApplicationContext(), BalokMenu.class);
							startActivity(intent);
							finish();
						}
					}
				};
				splashTread.start();
			}
			@Override public void onAnimationRepeat(Animation arg0) {
			}
		});

	}

	private static class FetchData extends AsyncTask<Void,Void,Void> {
		String data = "";

		@Override protected Void doInBackground(Void... voids) {
			HttpURLConnection httpURLConnection = null;
			try {
				URL url = new URL(jason);
				httpURLConnection = (HttpURLConnection) url.openConnection();
				InputStream inputStream = httpURLConnection.getInputStream();
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
				String line = "";

				// Reads until readLine returns null, joining the lines with no separator between
				// them.
				while(line != null){
					line = bufferedReader.readLine();
					data = data + line;
				}

				try {
					JSONObject obj = new JSONObject(data);
					JSONArray kodeiklan = obj.getJSONArray("appsdetail");

					// If several entries share this package name, the last one's values remain.
					for (int i = 0; i < kodeiklan.length(); i++) {
						if (PACKAGE_NAME.equals(kodeiklan.getJSONObject(i).getString("package"))){


							active = kodeiklan.getJSONObject(i).getString("active_ads");
							// With "fb", the Facebook keys feed ads_interssial and ads_banner; any
							// other value takes the ad_ keys instead.
							if (active.equals("fb")){
								ads_interssial = kodeiklan.getJSONObject(i).getString("fb_inter");
								ads_banner = kodeiklan.getJSONObject(i).getString("fb_banner");
							}
							else {
								ads_interssial = kodeiklan.getJSONObject(i).getString("ad_inter");
								ads_banner = kodeiklan.getJSONObject(i).getString("ad_banner");

							}
							// The web-view placements always come from the Facebook keys,
							// whichever network is active.
							banner_webview = kodeiklan.getJSONObject(i).getString("fb_banner");
							inter_webview = kodeiklan.getJSONObject(i).getString("fb_inter");
						}

					}

				}catch (JSONException e) {
					// A missing key or bad JSON stops the loop here, leaving any fields already
					// assigned in place.
					e.printStackTrace();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Releases the connection and its stream, on success or error.
				if (httpURLConnection != null) httpURLConnection.disconnect();
			}

			return null;
		}
		@Override protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
		}
	}

}
