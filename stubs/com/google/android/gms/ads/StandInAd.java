// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads;

import android.app.Activity;
import java.util.UUID;

/** What every stand-in full-screen ad shares: it shows nothing and reports a complete showing. */
public final class StandInAd {
    private StandInAd() {}

    public static ResponseInfo newResponse() {
        return new ResponseInfo(UUID.randomUUID().toString());
    }

    /** Reports showed, impression, then runs the reward (if any) and dismissed, on the main thread. */
    public static void show(Activity activity, FullScreenContentCallback callback, OnPaidEventListener paid, Runnable reward) {
        MobileAds.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paid != null) paid.onPaidEvent(new AdValue(0));
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
