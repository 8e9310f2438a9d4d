package state

/**
 * The boost info screen: what each tool costs (heroBoost), the recharge kind, the countdown to the
 * next recharge (seasonalBoost), the recharge goal and progress, and the recharge button.
 */
data class BoostState(
    val heroBoost: List<Pair<String, Int>>,
    val rechargeLabel: String,
    val seasonalBoost: String,
    val goal: Int?,
    val progress: Int?,
    val actionText: String,
    val action: ButtonAction?,
)
