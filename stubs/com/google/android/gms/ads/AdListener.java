// Stand-in for the ads SDK's AdListener (ads are not rebuilt): onAdClosed() is called when an
// interstitial has been closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
