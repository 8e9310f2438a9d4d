package app.dailylimit

import analytics.AnalyticsViewModel

/** The daily-limit paywall's purchase tap ([kind] 17): starts the purchase ([startPurchase]). */
class DailyLimitAction(private val kind: Int, private val analytics: AnalyticsViewModel, private val startPurchase: Function0<*>) : () -> Unit {
    override fun invoke() {
        startPurchase()
    }
}
