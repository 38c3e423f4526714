package test.photo.recovery;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final VideoRecoveryFragment fragment;

    InterstitialAdListener(final VideoRecoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        // Requests a new interstitial every time the ad is closed.
        RecoveryApp.loadInterstitial(this.fragment.interstitialAd);
    }
}
