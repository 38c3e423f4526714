// Stand-in for the ads SDK's AdListener (ads are not rebuilt): c() is called when an interstitial
// has been closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void c() {
    }
}
