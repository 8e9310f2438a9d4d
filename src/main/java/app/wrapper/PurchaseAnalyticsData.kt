package app.wrapper

/** What the paywall knew of a purchase when it started it (kept for the purchase's analytics). */
data class PurchaseAnalyticsData(
    val productId: String,
    val period: String,
    val isTrial: Boolean,
    val purchaseScreenSource: String,
    val isTrialEnded: Boolean,
    val isDailyLimitScreen: Boolean,
    val isPremium: Boolean,
)
