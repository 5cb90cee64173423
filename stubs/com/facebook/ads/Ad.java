// Stand-in for the Audience Network SDK, an ad service not served here: only what the app calls.
package com.facebook.ads;

/**
 * Empty here, while the SDK's Ad declares destroy, getPlacementId and more.
 */
public interface Ad {
}
