// Stand-in for the Audience Network SDK, an ad service not served here: only what the app calls.
package com.facebook.ads;

public class AdSize {
    /**
     * Only this size exists here; the SDK also offers others, such as BANNER_HEIGHT_90 and
     * RECTANGLE_HEIGHT_250.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
