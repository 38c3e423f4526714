// Stand-in for the ads SDK's AdRequest (ads are not rebuilt): a request that asks for nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
