/*
 * Turns values from the view model's startup flows into side effects, and the index each collector
 * is built with picks the action. Counts go to analytics, a true connection flag starts billing, a
 * paywall level goes to the billing handler, and any index above 4 treats the value as a trigger
 * for opening the redeem-code route.
 */
package app.startup3

import kotlinx.coroutines.flow.FlowCollector
import eldelin.PhotoUiUtils
import paywall.PaywallLevel
import analytics2.trackCount
import analytics2.updateCount
import premium2.level

class StartupStateCollector(
    val viewModel: StartupViewModel,
    val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // Each branch casts without checking, so a flow emitting the wrong type for its
                // index throws ClassCastException; StartupViewModel must pair every flow with the
                // matching index.
                val count = value as Int

                viewModel.analytics.trackCount(count, "boosts_balance")
            }

            1 -> {
                val isConnected = value as Boolean
                if (isConnected) {
                    viewModel.mainBillingHandler.billingClient.startConnection(false)
                }
            }

            2 -> {
                val level = value as PaywallLevel
                val paywallLevel = level.level()

                viewModel.mainBillingHandler.handlePaywallLevel(paywallLevel)
            }

            3 -> {
                val count = value as Int
                viewModel.analytics.trackCount(count, "saved_videos_count")
                // The same count is both tracked and updated under one key, unlike the boost
                // balance in branch 0, which is only tracked.
                viewModel.analytics.updateCount(count, "saved_videos_count")
            }

            4 -> {
                val count = value as Int
                viewModel.analytics.trackCount(count, "saved_images_count")
                viewModel.analytics.updateCount(count, "saved_images_count")
            }

            else -> {
                val triggered = value as Boolean

                // False does nothing; true suspends this collector, and therefore its upstream
                // flow, until the view model completes scope.
                if (triggered) {
                    // Wait until startup has signalled completion before navigating.
                    viewModel.scope.await()

                    PhotoUiUtils.addDefaultItem(
                        navigator = viewModel.navigator,
                        route = viewModel.redeemCodeDestination.getRoute(),
                    )
                }
            }
        }
    }
}
