// Stand-in for the Audience Network SDK, an ad service not served here: only what the app calls.
package com.facebook.ads;

import android.content.Context;

/**
 * The SDK's initialize starts its setup work, while ads here load whether or not it was called.
 */
public class AudienceNetworkAds {
    /** The stand-in has nothing to set up. */
    public static void initialize(Context context) {
    }
}
