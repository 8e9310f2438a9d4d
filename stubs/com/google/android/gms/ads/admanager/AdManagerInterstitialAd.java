// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.MobileAdsPoster;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        Impl ad = new Impl(adUnitId);
        MobileAdsPoster.post(() -> callback.onAdLoaded(ad));
    }

    private static final class Impl extends AdManagerInterstitialAd {
        private final InterstitialAd.Impl delegate;

        Impl(String adUnitId) { delegate = new InterstitialAd.Impl(adUnitId) {}; }

        @Override public String getAdUnitId() { return delegate.getAdUnitId(); }
        @Override public com.google.android.gms.ads.FullScreenContentCallback getFullScreenContentCallback() { return delegate.getFullScreenContentCallback(); }
        @Override public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback) { delegate.setFullScreenContentCallback(callback); }
        @Override public com.google.android.gms.ads.OnPaidEventListener getOnPaidEventListener() { return delegate.getOnPaidEventListener(); }
        @Override public void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener) { delegate.setOnPaidEventListener(listener); }
        @Override public com.google.android.gms.ads.ResponseInfo getResponseInfo() { return delegate.getResponseInfo(); }
        @Override public void setImmersiveMode(boolean immersive) {}
        @Override public void show(android.app.Activity activity) { delegate.show(activity); }
    }
}
