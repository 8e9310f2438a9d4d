package boost

/**
 * The recharge state for the boost screens: progress is the balance, goal what a recharge fills
 * up to, hasReward whether a recharge can be claimed now, secondsLeft until the next one.
 */
data class BoostRechargeInfo(
    val goal: Int,
    val progress: Int,
    val hasReward: Boolean,
    val isRecharging: Boolean,
    val secondsLeft: Int,
)
