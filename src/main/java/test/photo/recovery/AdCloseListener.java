/*
 * Ad listener that, once an interstitial is closed, asks RecoveryApp to load its shared
 * interstitialAd again.
 */
package test.photo.recovery;

import com.google.android.gms.ads.AdListener;

/**
 *
 * Listen for ad close events.
 *
 */


final class AdCloseListener extends AdListener {

    final Activity_VideoGallery activity;

    AdCloseListener(Activity_VideoGallery activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {

        RecoveryApp.getInstance().loadInterstitial(RecoveryApp.getInstance().interstitialAd);

    }

}
