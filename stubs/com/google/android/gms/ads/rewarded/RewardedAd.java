// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAdsPoster;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public abstract class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        Impl ad = new Impl(adUnitId);
        MobileAdsPoster.post(() -> callback.onAdLoaded(ad));
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
        load(context, adUnitId, (AdRequest) request, callback);
    }

    public abstract String getAdUnitId();
    public abstract FullScreenContentCallback getFullScreenContentCallback();
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
    public abstract OnPaidEventListener getOnPaidEventListener();
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
    public abstract ResponseInfo getResponseInfo();
    public abstract RewardItem getRewardItem();
    public abstract void setServerSideVerificationOptions(ServerSideVerificationOptions options);
    public abstract void setImmersiveMode(boolean immersive);
    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    private static final class Impl extends RewardedAd {
        private final String adUnitId;
        private final ResponseInfo responseInfo = StandInAd.newResponse();
        private FullScreenContentCallback callback;
        private OnPaidEventListener paidListener;

        Impl(String adUnitId) { this.adUnitId = adUnitId; }

        @Override public String getAdUnitId() { return adUnitId; }
        @Override public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
        @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
        @Override public OnPaidEventListener getOnPaidEventListener() { return paidListener; }
        @Override public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }
        @Override public ResponseInfo getResponseInfo() { return responseInfo; }
        @Override public RewardItem getRewardItem() { return RewardItem.DEFAULT_REWARD; }
        @Override public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {}
        @Override public void setImmersiveMode(boolean immersive) {}

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            StandInAd.show(activity, callback, paidListener, listener == null ? null : () -> listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD));
        }
    }
}
