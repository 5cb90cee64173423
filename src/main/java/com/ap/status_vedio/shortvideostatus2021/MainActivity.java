/*
 * Full-screen screen that fetches the video list from the web service and pages through it with a
 * ViewPager2, one card per entry. On create it initialises the Audience Network SDK, starts
 * loading an interstitial that shows itself once loaded, looks up its views and asks MyRetrofit's
 * VideoApi for the list. The asynchronous answer is shuffled and handed to a VideoAdapter, which
 * binds and plays each card. Each start also asks for write access to external storage on API 23
 * and later, and a back press finishes the activity.
 */
package com.ap.status_vedio.shortvideostatus2021;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    VideoAdapter adapter;
    private Handler handler;
    ImageView image;
    private InterstitialAd interstitialAd;
    RelativeLayout rel;
    int timedur;
    List<VideoList> videoLists;
    VideoView videoView;
    ViewPager2 viewPager;
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The SDK is initialised before loadposter creates the interstitial that depends on it.
        AudienceNetworkAds.initialize(this);
        // The ad loads asynchronously and is shown from its listener, so it appears over the video
        // pages whenever its load finishes.
        loadposter();
        this.viewPager = findViewById(R.id.my_viewpager);
        this.image = findViewById(R.id.myimage);
        this.rel = findViewById(R.id.rel);
        this.videoView = findViewById(R.id.videoView);
        // getdata runs after viewPager is assigned, because the response callback sets the adapter
        // on it.
        getdata();
    }

    private void getdata() {
        // Retrofit delivers both callbacks on the main thread on Android. A failed request, or an
        // error answer, which has no body, leaves the pager without an adapter.
        MyRetrofit.getInstance().videoApi().getVideoData().enqueue(new Callback<List<VideoList>>() {
            @Override
            public void onFailure(Call<List<VideoList>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<List<VideoList>> call, Response<List<VideoList>> response) {
                MainActivity.this.videoLists = response.body();
                if (MainActivity.this.videoLists == null) {
                    return;
                }
                // The adapter stores this list by reference, so the shuffle on the next line still
                // changes the order it binds even though it runs after construction.
                MainActivity.this.adapter = new VideoAdapter(MainActivity.this.videoLists, MainActivity.this.getApplicationContext(), MainActivity.this.viewPager);
                // Seeding with nanoTime gives a different order on each fetch.
                Collections.shuffle(MainActivity.this.videoLists, new Random(System.nanoTime()));
                // Setting the adapter makes the pager create and bind the first page.
                MainActivity.this.viewPager.setAdapter(MainActivity.this.adapter);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // loadposter in onCreate sets interstitialAd, so it is non-null by the time the activity
        // is destroyed.
        this.interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In the shown flow, splash and start finish themselves when they open the next screen, so
        // finishing here leaves the app.
        finish();
    }

    @Override
    protected void onStart() {
        // Runtime permissions exist from API 23 (M). The request repeats on every start while the
        // permission is denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_CODE);
        }
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // Only answers the request that onStart sends.
        if (requestCode != WRITE_EXTERNAL_STORAGE_CODE) {
            return;
        }
        // An empty result means the request was cancelled.
        if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "enable permission", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadposter() {
        // The placement id comes from the poster string resource, the same one splash and start
        // use.
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.poster));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad as soon as it is loaded; errors and all other events are ignored,
                // so a failed load simply shows nothing.
                MainActivity.this.interstitialAd.show();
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
        // The listener is attached through the load config built for this one load request.
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }
}
