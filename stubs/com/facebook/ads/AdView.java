// Stand-in for the Audience Network SDK, an ad service not served here: a plain banner placeholder
// of the ad's height that shows once it is loaded.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A TextView here, while the SDK's AdView is a RelativeLayout that fills with a fetched ad.
 */
public class AdView extends TextView implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setText("Ad: " + placementId);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFE082);
        setTextColor(Color.BLACK);
        setVisibility(View.GONE);
        int height = Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * No request is made and no listener hears back, so the banner shows at once. The SDK's loadAd
     * fetches an ad over the network instead.
     */
    public void loadAd() {
        setVisibility(View.VISIBLE);
    }

    public void destroy() {
        setVisibility(View.GONE);
    }
}
