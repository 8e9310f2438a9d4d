/*
 * Sends one screen-view event naming which paywall opened, and a second one when the user is
 * premium.
 */
package app.billing2

import app.state.NavBackStackEntryHolder
import app.wrapper.DialogHost
import coroutines.AppUtils
import purchase.PurchaseViewModel

suspend fun trackPurchaseScreen(
    navArgs:NavBackStackEntryHolder,
    viewModel: PurchaseViewModel,
    eventTracker: DialogHost,
) {
    // A missing argument defaults to 2, so only an explicit 1 counts as the walk-through.
    val isFromOnboardingWalkThrough = (navArgs.getIntegerArgument("onOpenDirections") ?: 2) == 1
    // Branches are checked in order, so a walk-through opening is logged as the first paywall even
    // on a daily-limit screen. A missing trigger source becomes empty.
    val analyticsRoute = when {
        isFromOnboardingWalkThrough -> AppUtils.toNavigationRouteWith(
            rawRoute = "first_purchase_screen",
            "paywall_design" to viewModel.getPlanTier(),
        )

        navArgs.getBooleanArgument("isDailyLimitScreen") -> AppUtils.toSimpleRoute("enhance_limit_purchase_screen")

        else -> AppUtils.toNavigationRouteWith(
            rawRoute = "inner_purchase_screen",
            "location" to viewModel.getSourceLocation(),
            "trigger_source" to navArgs.getStringArgument("triggerSource").orEmpty(),
            "paywall_design" to viewModel.getPlanTier()
        )
    }

    eventTracker.launchInLifecycle(
        routeName = analyticsRoute,
    )
    if (viewModel.isPremium) {
        eventTracker.launchInLifecycle(AppUtils.toSimpleRoute("max_purchase_screen"))
    }
}
