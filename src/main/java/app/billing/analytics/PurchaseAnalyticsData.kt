/*
 * Carries a purchase's product, duration, trial flag, location and three flags naming the screen
 * it came from.
 */
package app.billing.analytics

internal data class PurchaseAnalyticsData(
    val productId: String,
    val duration: String,
    val isFreeTrial: Boolean,
    val location: String,
    val isOnboardingPurchaseScreen: Boolean,
    val isDailyLimitScreen: Boolean,
    val isUpgradeScreen: Boolean,
)
