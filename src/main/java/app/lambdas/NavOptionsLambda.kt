package app.lambdas

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of a route that leaves a screen, by [kind]. Its one caller, actions.ConditionalAction
 * variant 3 (home opened from the walkthrough's photo-access rationale), hands kind 18 with the rationale's
 * directions ([owner], permission.PermissionRationaleDirections): the rationale leaves the back stack, as those
 * directions' openHome does (inferred from it).
 */
class NavOptionsLambda(private val owner: Any?, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(permission.PermissionDestination(0).route) { inclusive = true }
    }
}
