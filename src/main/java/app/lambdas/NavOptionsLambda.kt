package app.lambdas

import androidx.navigation.NavOptionsBuilder
import app.permissions.PermissionsRationaleGraph

/**
 * The navigation options of a route that leaves a screen, by [kind]. Its one caller, actions.ConditionalAction
 * variant 3 (home opened from the walkthrough's photo-access rationale), hands kind 18 with the rationale's
 * directions ([owner]: app.dispatch6.Dispatcher kind 22, whose state is the PermissionsRationaleGraph): the
 * rationale graph leaves the back stack, as permission.PermissionRationaleDirections.openHome does (inferred).
 */
class NavOptionsLambda(private val owner: Any?, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        val graph = (owner as app.dispatch6.Dispatcher).state as PermissionsRationaleGraph
        options.popUpTo(graph.route) { inclusive = true }
    }
}
