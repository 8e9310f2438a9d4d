/*
 * Serves as a no-argument click callback whose action is fixed by the constructor used: one sets
 * kind to 0 for a tool tap, the other sets kind to 1 to log a purchase-start event and then run a
 * callback. Both store into the same untyped fields, so invoke casts each back to the type its
 * constructor took, and target, source and callback mean different things per kind.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.ai.AiSwitch
import app.analytics.AnalyticsTracker
import app.launch.LaunchUtils
import app.launcher.ResultLauncher
import app.navigation.AppNavigator
import app.paywall.PaywallConfig
import app.resources.ToolType
import app.routes.RouteContext
import app.ui.util.MiscUtils
import app.util.BundleUtils
import app.util2.DataHelpers
import com.bumptech.glide.c_2

// One handler class serves two click actions, chosen by kind
class ClickHandler : () -> Unit {
    /**
     * Only 0 and 1 are ever set; any value but 0 takes the purchase branch.
     */
    val kind: Int
    val state: MutableState<*>
    val tracker: Any?
    val target: Any?
    val source: Any?
    val callback: Any?

    constructor(
        state: MutableState<*>,
        tracker: HomeTracker,
        target: MutableState<*>,
        source: ResultLauncher,
        callback: AppNavigator,
    ) {
        kind = 0
        this.state = state
        this.tracker = tracker
        this.target = target
        this.source = source
        this.callback = callback
    }

    constructor(
        target: RouteContext,
        tracker: AnalyticsTracker,
        source: PaywallConfig,
        callback: () -> Unit,
        state: MutableState<*>,
    ) {
        kind = 1
        this.target = target
        this.tracker = tracker
        this.source = source
        this.callback = callback
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val aiSwitch = state.value
                val toolState = target as MutableState<ToolType>
                // Both outcomes set the tool to AI_VIDEO; a switch other than NONE also logs a
                // home_screen event, while NONE passes the launcher and a ShowMessageAction to
                // c_2.f0.
                if (aiSwitch != AiSwitch.NONE) {
                    toolState.value = ToolType.AI_VIDEO
                    (tracker as HomeTracker).trackAnalyticsEvent(ToolType.AI_VIDEO, "home_screen", 1)
                } else {
                    toolState.value = ToolType.AI_VIDEO
                    c_2.f0(source as ResultLauncher, ShowMessageAction(callback as AppNavigator, 1))
                }
            }
            else -> {
                val context = target as RouteContext
                val bundle = context.bundleArg()
                // Null when there is no bundle or the stored value is not an Int; null then counts
                // as 2.
                var openDirections: Int? = null
                if (bundle != null) {
                    val value = BundleUtils.readValue(bundle, "bundle", "onOpenDirections", "key", "onOpenDirections")
                    if (value is Int) {
                        openDirections = value
                    }
                }
                val config = source as PaywallConfig
                val analytics = tracker as AnalyticsTracker
                // Only an explicit 1 logs payment_start_welcome; anything else, such as a route
                // without a bundle falling back to 2, logs payment_start_inner. The callback runs
                // after either event.
                if ((openDirections ?: 2) == 1) {
                    // checkAutoLaunch(state) picks the yearly product, otherwise the weekly one,
                    // in both branches.
                    val product = if (LaunchUtils.checkAutoLaunch(state)) {
                        config.yearlyProductId
                    } else {
                        config.weeklyProductId
                    }
                    MiscUtils.purchaseTracker(
                        analytics,
                        DataHelpers.eventWithParam("payment_start_welcome", "sku" to product),
                    )
                } else {
                    val location = config.getSourceLocation()
                    val params = buildMap {
                        put("location", location)
                        put(
                            "sku",
                            if (LaunchUtils.checkAutoLaunch(state)) config.yearlyProductId else config.weeklyProductId,
                        )
                        // The type key is added only for premium configs.
                        if (config.isPremium) {
                            put("type", "max")
                        }
                    }
                    MiscUtils.purchaseTracker(
                        analytics,
                        DataHelpers.eventWithParams("payment_start_inner", params),
                    )
                }
                (callback as () -> Unit).invoke()
            }
        }
    }
}
