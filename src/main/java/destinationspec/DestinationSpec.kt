package destinationspec

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.navigation.animated.AnimatedDestination

/**
 * A full-screen destination that gives its route, arguments, deep links and transitions as
 * properties (the nav host reads them through [AnimatedDestination]), and whether the bottom bar
 * shows over it.
 */
interface DestinationSpec : AnimatedDestination {
    val arguments: List<NamedNavArgument>
    val deepLinks: List<NavDeepLink>
    val enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
    val exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
    val popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
    val popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
    val bottomBarVisible: Boolean

    override fun arguments(): List<NamedNavArgument> = arguments

    override fun deepLinks(): List<NavDeepLink> = deepLinks

    override fun enterTransition(): Function1<*, *>? = enterTransition

    override fun exitTransition(): Function1<*, *>? = exitTransition

    override fun popEnterTransition(): Function1<*, *>? = popEnterTransition

    override fun popExitTransition(): Function1<*, *>? = popExitTransition
}
