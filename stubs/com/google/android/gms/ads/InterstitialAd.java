// Stand-in for the ads SDK's InterstitialAd (ads are not rebuilt): it loads nothing from a network.
// A load makes it ready at once; a show logs that an interstitial would show, uses the load up and
// tells the listener that the ad was closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void b() {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void c() {
        Log.i("InterstitialAd", "an interstitial would show now: " + adUnitId);
        loaded = false;
        if (listener != null) {
            listener.c();
        }
    }
}
