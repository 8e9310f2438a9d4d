/*
 * Handles closing the paywall as a no-argument callback. In order, it may open the
 * session-recording permission screen for premium users and may show a rewarded ad. It then either
 * shows the purchase-decline screen once, or logs a close event and navigates. The destination is
 * chosen first by a backRoute argument, then by onOpenDirections: 1 leads to the photos-permission
 * rationale, 2 or a missing value to the main screen, and 3 back.
 */
package app.billing2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.activity.AnalyticsParams
import ads.ComposableAdManager as AdPresenter
import app.common.PremiumFeature
import app.compose.lambda.ScreenEntry
import app.navigation.NavigationController
import app.navigation.dsl.NavigateAction
import app.navigation.options.PhotosPermissionNavOptions
import app.navigation.route.RouteArgument
import app.state.NavBackStackEntryHolder
import app.wrapper.DialogHost
import coroutines.AppUtils
import purchase.PurchaseViewModel

/**
 * Only showPurchaseDeclineScreen and viewModel.isReady are written here; every other value is read
 * each time invoke runs.
 */
class PurchaseCloseAction(
    private val isPremiumUser: Boolean,
    private val viewModel: PurchaseViewModel,
    private val coordinator: AdPresenter,
    screenEntry: ScreenEntry,
    private val navArgs:NavBackStackEntryHolder,
    private val navigator: NavigationController,
    private val eventTracker: DialogHost,
    private val remoteValue2: State<*>,
    private val showPurchaseDeclineScreen: MutableState<Any?>
) : () -> Unit {
    /** The paywall entry's purchase directions (the entry holds them untyped). */
    private val routeHolder = object { val directions = screenEntry.directions as app.wrapper.PurchaseDirections }

    override fun invoke() {
        // A missing preference reads as false, meaning not yet asked. This navigation does not end
        // the method, so the ad and close handling below still run.
        if(isPremiumUser&&viewModel.uxCamPremiumRemoteValueProvider.remoteConfig.getBoolean("android_uxcam_premium_enabled")&&
            viewModel.sessionRecordPermissionProvider.preferences.getBoolean(
                "IS_KEY_SESSION_RECORD_PERMISSION_ASKED",
                false
            ).not()
        ) {
            viewModel.purchaseDirections.navigateToSessionRecordPermission("post_purchase")
        }
            // This value comes from the view model's saved state, while the navigation branches
            // below read the back-stack entry's arguments.
            val screenNumber = viewModel.savedStateHandle.getIntArgument("onOpenDirections")
            // Only 1 skips the ad; any other value, null included, shows a rewarded ad when the
            // placement provider allows it for leaving the paywall.
            when (screenNumber) {
                1 -> {

                }

                else -> {
                    if (viewModel.adPlacementProvider.shouldShowAd(PremiumFeature.LEAVE_PURCHASE_SCREEN)) {
                        coordinator.showRewardedAd()
                    }
                }
            }

            // remoteValue2 counts only when it equals true, so null or a non-Boolean value is off.
            // Clearing isReady makes the decline screen show at most once until isReady is set
            // again; a second close then navigates.
            if (remoteValue2.value == true && viewModel.showPurchaseDeclineScreenRemoteValue.state.value == true && viewModel.isReady) {
                showPurchaseDeclineScreen.value = true
                viewModel.isReady = false
            } else {
                // A back route takes precedence over onOpenDirections and is followed with
                // NavigateAction mode 1.
                val backRoute: String? = navArgs.getStringArgument("backRoute")
                if (backRoute != null) {
                    eventTracker.launchInLifecycle(AppUtils.toSimpleRoute("inner_purchase_close"))
                    routeHolder.directions.navigator.navigate(
                        navArgs.getStringArgument("backRoute")!!,
                        NavigateAction(
                            routeHolder.directions,
                            1
                        )
                    )
                } else {
                    // A missing argument defaults to 2, so it is handled as the main-screen case
                    // below.
                    if ((navArgs.getIntegerArgument("onOpenDirections") ?: 2)
                        == 1
                    ) {
                        eventTracker.launchInLifecycle(AppUtils.toSimpleRoute("first_purchase_close"))
                        val isFromWalkThrough =
                            (navArgs.getIntegerArgument("onOpenDirections") ?: 2) == 1

                        val destinationRoute: String =
                            if (isFromWalkThrough) {
                                // The rationale route carries isComingFromWalkThrough as an
                                // encoded query argument.
                                AppUtils.buildRouteWithQuery(
                                    "PhotosPermissionRationaleDestination",
                                    RouteArgument(
                                        "isComingFromWalkThrough",
                                        AnalyticsParams.encodeArgument(routeHolder.directions.onboardingDirections, true)
                                    )
                                )
                            } else {
                                routeHolder.directions.onboardingDirections.route()
                            }
                        routeHolder.directions.navigator.navigate(
                            destinationRoute,                            PhotosPermissionNavOptions(1, routeHolder.directions, isFromWalkThrough)
                        )
                    } else {
                        if ((navArgs.getIntegerArgument("onOpenDirections") ?: 2)
                            == 2
                        ) {
                            eventTracker.launchInLifecycle(AppUtils.toSimpleRoute("inner_purchase_close"))
                            routeHolder.directions.navigator.navigate(
                                routeHolder.directions.mainDirections.destinations.route(),
                                NavigateAction(
                                    routeHolder.directions,
                                    0
                                )
                            )
                        } else {
                            // A value of 3 returns to the previous screen; any other value, such
                            // as 4, logs nothing and does not navigate.
                            if ((navArgs.getIntegerArgument("onOpenDirections") ?: 2)
                                == 3
                            ) {
                                eventTracker.launchInLifecycle(AppUtils.toSimpleRoute("inner_purchase_close"))
                                navigator.navigateBack()
                            }
                        }
                    }
                }
            }
        }
}
