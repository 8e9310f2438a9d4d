package app.paywall

import analytics.AnalyticsViewModel
import app.billing2.trackPurchaseScreen
import app.startup3.SuspendTask
import app.state.NavBackStackEntryHolder
import kotlin.coroutines.Continuation
import purchase.PurchaseViewModel

/** The paywall's screen event (trackPurchaseScreen), each time it enters composition. */
class PaywallAnalyticsEffect(
    entryHolder: NavBackStackEntryHolder,
    viewModel: PurchaseViewModel,
    analytics: AnalyticsViewModel,
    continuation: Continuation<*>?,
) : SuspendTask({ trackPurchaseScreen(entryHolder, viewModel, analytics) })
