package app.coroutines

import androidx.compose.runtime.MutableState

/**
 * The first callback of the save upsell's rewarded ad (RewardedAdAction; [variant] 0 the enhance result, 2 the AI
 * image result, 4 the avatar result): the ad ends without a show of its own (the ad manager's cancel), so the
 * reward is marked as given ([rewardGiven], the entry's saveable flag) and the save runs ([onSaved]).
 */
class ControlItem(
    private val onSaved: () -> Any?,
    private val rewardGiven: MutableState<Any?>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        rewardGiven.value = true
        onSaved()
    }
}
