package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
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
        content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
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
    itemContent as @Composable LazyItemScope.(Int) -> Unit,
)
