package navspec

import app.navigation.animated.AnimatedDestination

/** A screen destination that gives its route, arguments and transitions as functions (AppDestination). */
interface NavDestinationSpec : AnimatedDestination {
    override fun route(): String

    /** Whether the screen shows as a dialog over the one below it. */
    fun isDialog(): Boolean
}
