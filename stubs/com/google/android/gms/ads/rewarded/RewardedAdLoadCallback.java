// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
