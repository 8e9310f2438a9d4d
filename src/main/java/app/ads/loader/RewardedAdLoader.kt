package app.ads.loader

import android.app.Activity
import app.rewardedads.RewardedAdManager

/** Starts loading a rewarded ad for [activity] and returns at once (ActionCallback kind 0's preload); no activity, no load. */
fun RewardedAdManager.load(activity: Activity?) {
    if (activity != null) loadAd(activity) {}
}
