/*
 * Entry form shown after the splash, with two text fields and a next button, plus an interstitial
 * and a banner ad. A tap on next trims both inputs and, when neither is empty, opens MainActivity
 * and finishes this screen; otherwise both fields show an error. The entered text is only checked,
 * not stored or sent. onDestroy releases both ads, which onCreate creates through loadposter and
 * loadbanner.
 */
package com.ap.status_vedio.shortvideostatus2021;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class start extends AppCompatActivity {
    EditText e1;
    EditText e2;
    private InterstitialAd interstitialAd;
    TextView textView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AudienceNetworkAds.initialize(this);
        loadposter();
        // loadbanner needs the content view, so it must run after setContentView.
        loadbanner();
        this.e1 = findViewById(R.id.reg_name_et);
        this.e2 = findViewById(R.id.reg_password_et);
        this.textView = findViewById(R.id.next);
        this.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty.
                String n1 = start.this.e1.getText().toString().trim();
                String n2 = start.this.e2.getText().toString().trim();
                if (!n1.isEmpty() && !n2.isEmpty()) {
                    Intent intent = new Intent(start.this, MainActivity.class);
                    start.this.startActivity(intent);
                    start.this.finish();
                    return;
                }
                // Both fields get an error even when only one of them is empty.
                start.this.e1.setError("Enter Username");
                start.this.e2.setError("Enter Email");
            }
        });
    }

    @Override
    protected void onDestroy() {
        this.interstitialAd.destroy();
        // adView was added to banner_container by loadbanner; destroying it releases the banner
        // along with the interstitial.
        this.adView.destroy();
        super.onDestroy();
    }

    private void loadposter() {
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.poster));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Shown over the form as soon as it loads; load errors are ignored.
                start.this.interstitialAd.show();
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

    private void loadbanner() {
        // BANNER_HEIGHT_50 requests a banner 50dp tall, with the placement id from the banner
        // string resource.
        this.adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        // banner_container must exist in activity_start, since addView is called on it directly.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(this.adView);
        // The banner loads without a listener, so a failed load leaves the container empty.
        this.adView.loadAd();
    }
}
