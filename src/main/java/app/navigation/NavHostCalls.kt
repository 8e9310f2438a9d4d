package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

/**
 * The library calls of the nav host (NavHostBuilder names them MiscUtils): a composable
 * destination added to a graph, and an analytics event tracked.
 */
object NavHostCalls {
    /**
     * Adds the composable destination [route] drawing [content] (a composable lambda of the
     * animated scope and the entry); null transitions take the NavHost's. [defaults] is the
     * compiler's mask of the parameters left at their defaults.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun addComposableDestination(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<*>,
        deepLinks: List<*>,
        enterTransition: Function1<*, *>?,
        exitTransition: Function1<*, *>?,
        popEnterTransition: Function1<*, *>?,
        popExitTransition: Function1<*, *>?,
        content: Any,
        defaults: Int,
    ) = builder.composable(
        route,
        arguments as List<NamedNavArgument>,
        deepLinks.filterIsInstance<NavDeepLink>(),
        enterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
        exitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
        popEnterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
        popExitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
        content = lambdas.asComposable<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content),
    )

    @JvmStatic
    fun trackEvent(tracker: AnalyticsTracker, event: AnalyticsEvent) = tracker.track(event)
}

/** Adds the destination [builder] builds (a nested graph, a dialog or a sheet) to this graph. */
fun NavGraphBuilder.addDestination(builder: NavDestinationBuilder<*>) = destination(builder)

/** The lazy list's items with their key, content type and lowered item content lambdas. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) = items(
    count,
    key as ((Int) -> Any)?,
    contentType as (Int) -> Any?,
    lambdas.asComposable<@Composable LazyItemScope.(Int) -> Unit>(itemContent),
)

/** The controller's graph, null before one is set. */
val NavController.currentGraph: NavGraph?
    get() = if (currentBackStack.value.isEmpty()) null else graph

/** The controller's back stack. */
val NavController.backQueue: List<NavBackStackEntry>
    get() = currentBackStack.value

/** The graph a route is matched in: the one of the top entry's destination, else the root graph. */
fun NavController.findGraph(backQueue: List<NavBackStackEntry>): NavGraph =
    backQueue.lastOrNull()?.destination?.let { it as? NavGraph ?: it.parent } ?: graph

/**
 * The destination of this graph (its children, its parents') that [request] matches best: a
 * request for a route ("android-app://androidx.navigation/<route>") by its route pattern, any
 * other by the destinations' deep links.
 */
fun NavGraph.matchDeepLink(
    request: NavDeepLinkRequest,
    searchChildren: Boolean,
    searchParent: Boolean,
    lastVisited: NavDestination,
): NavDestination.DeepLinkMatch? {
    val uri = request.uri?.toString().orEmpty()
    return if (uri.startsWith(ROUTE_URI_PREFIX)) {
        matchRouteComprehensive(uri.removePrefix(ROUTE_URI_PREFIX), searchChildren, searchParent, lastVisited)
    } else {
        matchDeepLinkComprehensive(request, searchChildren, searchParent, lastVisited)
    }
}

private const val ROUTE_URI_PREFIX = "android-app://androidx.navigation/"

/** The arguments the matched route holds. */
val NavDestination.DeepLinkMatch.arguments: Bundle?
    get() = matchingArgs

/** [arguments] with this destination's default argument values added. */
fun NavDestination.withDefaultArguments(arguments: Bundle?): Bundle? = addInDefaultArgs(arguments)

/**
 * Navigates to [node] with [arguments] and [navOptions]. A node that a route request matched is reached through
 * that route (its uri is in [arguments]), so that a node inside another nested graph is found too.
 */
fun NavController.navigate(node: NavDestination, arguments: Bundle?, navOptions: NavOptions?) {
    val uri = arguments?.let { BundleCompat.getParcelable(it, NavController.KEY_DEEP_LINK_INTENT, Intent::class.java) }?.data?.toString()
    if (uri != null && uri.startsWith(ROUTE_URI_PREFIX)) navigate(uri.removePrefix(ROUTE_URI_PREFIX), navOptions)
    else navigate(node.id, arguments, navOptions)
}
