package navspec

import navargument.NavArgumentEntry

/**
 * A screen destination of the app's navigation graph: its route pattern, the arguments that the
 * pattern declares, its deep links and the transitions the NavHost runs for it. The transitions take
 * the animated scope of the back-stack entry and give its enter or exit transition.
 */
interface DestinationSpec : app.navigation.animated.AnimatedDestination {
    val routePattern: String
    val arguments: List<NavArgumentEntry>
    val hasArguments: Boolean
    val deepLinks: List<Any>
    val enterTransition: ((Any?) -> Any?)?
    val exitTransition: ((Any?) -> Any?)?
    val popEnterTransition: ((Any?) -> Any?)?
    val popExitTransition: ((Any?) -> Any?)?

    override fun route(): String = routePattern

    override fun arguments(): List<NavArgumentEntry> = arguments

    override fun deepLinks(): List<androidx.navigation.NavDeepLink> = deepLinks.filterIsInstance<androidx.navigation.NavDeepLink>()

    override fun enterTransition(): Function1<*, *>? = enterTransition

    override fun exitTransition(): Function1<*, *>? = exitTransition

    override fun popEnterTransition(): Function1<*, *>? = popEnterTransition

    override fun popExitTransition(): Function1<*, *>? = popExitTransition
}
