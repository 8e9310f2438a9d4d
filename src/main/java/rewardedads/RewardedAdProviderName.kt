// The name under which the enhance-continue view model takes the rewarded ad manager.
package rewardedads

typealias RewardedAdProvider = app.rewardedads.RewardedAdManager
