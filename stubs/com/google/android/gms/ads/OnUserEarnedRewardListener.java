// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing real; see MobileAds.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
