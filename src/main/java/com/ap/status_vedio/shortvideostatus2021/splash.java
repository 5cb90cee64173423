/*
 * First full-screen screen: it initialises the Audience Network SDK, starts loading an
 * interstitial that displays itself once loaded, and waits for a tap on its image. The tap opens
 * start and finishes this activity, so back from start does not return here. onDestroy releases
 * the interstitial that loadposter created during onCreate.
 */
package com.ap.status_vedio.shortvideostatus2021;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class splash extends AppCompatActivity {
    ImageView img;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AudienceNetworkAds.initialize(this);
        // The ad starts loading before the views are looked up, so it can be ready while the
        // splash image is still shown.
        loadposter();
        this.img = findViewById(R.id.img);
        this.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(splash.this, start.class);
                splash.this.startActivity(intent);
                // Finishing removes the splash from the back stack.
                splash.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // loadposter in onCreate sets interstitialAd before this can run.
        this.interstitialAd.destroy();
        super.onDestroy();
    }

    private void loadposter() {
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.poster));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it loads; load errors are ignored and leave no ad.
                splash.this.interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }
        };
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }
}
