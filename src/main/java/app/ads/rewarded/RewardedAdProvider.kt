// The rewarded ads' provider under the name app/enhance/ui/EnhanceViewModel.kt imports, joined to the app's one.
package app.ads.rewarded

typealias RewardedAdProvider = rewardedads.RewardedAdProvider
