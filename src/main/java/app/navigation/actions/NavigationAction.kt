package app.navigation.actions

import androidx.navigation.NavOptionsBuilder

/**
 * The options of a navigation that SwitchedFunction's kinds 7 and 19 queue as the walkthrough ends ([kind] 0:
 * the walkthrough's graph leaves the back stack, as its written finish does). [directions] are the screen's own.
 */
class NavigationAction(private val directions: Any?, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo("WalkThroughGraph") { inclusive = true }
    }
}
