/*
 * Describes the paywall destination. It declares five query arguments, enter and exit transitions,
 * and an optional-query route pattern. buildRoute fills those same five names, in the same order,
 * to produce a concrete route. route and copyWith are shorter entry points into buildRoute. The
 * companion's masked form resets chosen arguments to their defaults before delegating.
 */
package navigation.purchase

import app.navigation4.ArgumentValue
import app.support.util.AppUtils
import navargs.AnalyticsParams
import navargument.NavArgumentEntry
import navigation.NavConfigLambda
import navspec.DestinationSpec

class PurchaseSubscriptionNavGraph : DestinationSpec {
    /**
     * The names and their order match routePattern and buildRoute.
     */
    override val arguments: List<NavArgumentEntry>
        get() = listOf(
            AnalyticsParams.navArgument("onOpenDirections", NavConfigLambda(11)),
            AnalyticsParams.navArgument("source_location", NavConfigLambda(12)),
            AnalyticsParams.navArgument("triggerSource", NavConfigLambda(13)),
            AnalyticsParams.navArgument("isDailyLimitScreen", NavConfigLambda(14)),
            AnalyticsParams.navArgument("backRoute", NavConfigLambda(15))
        )
    override val enterTransition = NavConfigLambda(8)
    private val exitTransitionLambda = NavConfigLambda(9)
    override val exitTransition = exitTransitionLambda
    /**
     * Pop enter reuses the enter lambda instance (case 8 makes enter transitions) and pop exit the
     * exit one (case 9 makes exit transitions).
     */
    override val popEnterTransition = enterTransition
    override val popExitTransition = exitTransitionLambda
    override val hasArguments: Boolean
        get() = true
    /**
     * It is built from the same destination name and the five argument names that buildRoute
     * fills.
     */
    override val routePattern: String
        get() = AppUtils.buildRouteOptionalQuery(
            "PurchaseSubscriptionDestination",
            "onOpenDirections",
            "source_location",
            "triggerSource",
            "isDailyLimitScreen",
            "backRoute"
        )
    override val deepLinks: List<Any>
        get() = emptyList()

    fun buildRoute(
        sourceLocation: String,
        triggerSource: String? = null,
        isDailyLimitScreen: Boolean = false,
        backRoute: String? = null
    ): String {
        // onOpenDirections is always "3"; no parameter sets it. The other four values are encoded
        // through AnalyticsParams, booleans separately from strings.
        val args = arrayOf(
            ArgumentValue(
                "onOpenDirections",
                3.toString()
            ),
            ArgumentValue(
                "source_location",
                AnalyticsParams.encodeString(this, sourceLocation)
            ),
            ArgumentValue(
                "triggerSource",
                AnalyticsParams.encodeString(this, triggerSource)
            ),
            ArgumentValue(
                "isDailyLimitScreen",
                AnalyticsParams.encodeBoolean(this, isDailyLimitScreen)
            ),
            ArgumentValue(
                "backRoute",
                AnalyticsParams.encodeString(this, backRoute)
            )
        )
        // The arguments go into the query in array order under the destination name.
        return AppUtils.buildQueryRoute("PurchaseSubscriptionDestination", *args)
    }

    /** The paywall's route from [sourceLocation], for [triggerSource] (the other arguments at their defaults). */
    fun route(sourceLocation: String, triggerSource: String?): String = buildRoute(sourceLocation, triggerSource)

    /** The same route, under the name the first commit's ScreenEventHandler kind 7 (the share screen's watermark toggle) calls it. */
    fun copyWith(sourceLocation: String, triggerSource: String?): String = route(sourceLocation, triggerSource)

    /**
     * In the masked form, sourceLocation is always passed through and bit 0 is ignored. Example: a
     * mask of 6 (2 | 4) nulls triggerSource and forces isDailyLimitScreen to false, but keeps
     * backRoute.
     */
    companion object {
        /** [buildRoute]'s defaults form: bits 1, 2 and 3 of [mask] leave triggerSource, isDailyLimitScreen and backRoute at their defaults. */
        fun buildRoute(
            graph: PurchaseSubscriptionNavGraph,
            sourceLocation: String,
            triggerSource: String?,
            isDailyLimitScreen: Boolean,
            backRoute: String?,
            mask: Int
        ): String = graph.buildRoute(
            sourceLocation,
            if (mask and 2 != 0) null else triggerSource,
            if (mask and 4 != 0) false else isDailyLimitScreen,
            if (mask and 8 != 0) null else backRoute
        )
    }
}
