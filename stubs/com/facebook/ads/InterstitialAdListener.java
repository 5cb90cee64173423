// Stand-in for the Audience Network SDK, an ad service not served here: only what the app calls.
package com.facebook.ads;

/**
 * Declares every callback itself here, while the SDK's InterstitialAdListener extends AdListener
 * for the shared ones.
 */
public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
