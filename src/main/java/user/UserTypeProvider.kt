package user

import paywall.PaywallLevel
import premium2.PremiumStatus

/** The user's plan as the transformation server is told it. */
class UserTypeProvider(private val premiumStatus: PremiumStatus) {
    fun getPremiumTier(): PremiumTier = PremiumTier(premiumStatus.getPremiumState())
}

/** [userType] is the plan's name ("free", "partial", "pro", "max"); [id] its rank. */
class PremiumTier(level: PaywallLevel) {
    val userType: String = level.value
    val id: Int = level.ordinal
}
