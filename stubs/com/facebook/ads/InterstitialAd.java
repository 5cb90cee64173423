// Stand-in for the Audience Network SDK, an ad service not served here: it always has a plain ad,
// reports it loaded on the main thread, unless destroyed first, and shows it as a full-screen dialog
// naming the placement, which destroy dismisses.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Only onAdLoaded is ever called. The SDK can also report onError, clicks, impressions, and
 * displayed or dismissed events, none of which reach the listener here.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private Dialog dialog;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Makes no network request and always succeeds once the main looper runs the posted task,
     * while the SDK fetches a real ad.
     */
    public void loadAd(final LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    config.listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /**
     * Shows the dialog and returns true without checking that an ad has loaded, while the SDK's
     * show returns false when no ad is ready.
     */
    public boolean show() {
        TextView text = new TextView(context);
        text.setText("Ad: " + placementId);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(0xFFFFE082);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(text);
        dialog.show();
        return true;
    }

    public void destroy() {
        destroyed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Only the ad listener can be set here; the SDK's builder also takes settings such as cache
     * flags and a bid payload.
     */
    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
