package app.purchaseflow

import analytics.AnalyticsViewModel
import androidx.compose.runtime.State
import app.state.NavBackStackEntryHolder
import purchase.PurchaseViewModel

/** The paywall's purchase tap: starts the purchase of the chosen plan ([startPurchase]). */
class PurchaseClickAction(
    private val entryHolder: NavBackStackEntryHolder,
    private val analytics: AnalyticsViewModel,
    private val viewModel: PurchaseViewModel,
    private val startPurchase: Function0<*>,
    private val trialSelected: State<Any?>,
) : () -> Unit {
    override fun invoke() {
        startPurchase()
    }
}
