/*
 * Sets the manager's rewardEarned flag when the user earns a reward; show resets that flag to
 * false before each ad is shown.
 */
package app.rewardedads

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

internal class RewardEarnedListener(val owner: RewardedAdManager, val mode: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) {
        when(mode) {
            0 -> owner.rewardEarned = true
            else -> owner.rewardEarned = true
        }
    }
}
