package test.photo.recovery;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final VideoRecoveryFragment fragment;

    InterstitialAdListener(final VideoRecoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c() {
        // Requests a new interstitial every time c is called on this listener.
        RecoveryApp.loadInterstitial(this.fragment.interstitialAd);
    }
}
