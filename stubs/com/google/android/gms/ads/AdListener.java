// Stand-in for the ad service's listener (outside code).
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the library's listener also has onAdLoaded and onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
