package navspec

import navargument.NavArgumentEntry

/**
 * A screen destination of the app's navigation graph: its route pattern, the arguments that the
 * pattern declares, its deep links and the transitions the NavHost runs for it. The transitions take
 * the animated scope of the back-stack entry and give its enter or exit transition.
 */
interface DestinationSpec {
    val routePattern: String
    val arguments: List<NavArgumentEntry>
    val hasArguments: Boolean
    val deepLinks: List<Any>
    val enterTransition: ((Any?) -> Any?)?
    val exitTransition: ((Any?) -> Any?)?
    val popEnterTransition: ((Any?) -> Any?)?
    val popExitTransition: ((Any?) -> Any?)?
}
