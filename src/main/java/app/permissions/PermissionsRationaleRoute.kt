/*
 * Describes the permissions rationale navigation graph. It has a fixed route name and a start
 * destination supplied by the caller.
 */
package app.permissions

import app.navigation.NavGraphSpec
import app.navigation.destination.EnhancedDestination
import app.permissions.rationale.PermissionsRationaleDestination

class PermissionsRationaleRoute(
    startDestination: PermissionsRationaleDestination
) : NavGraphSpec {
    override val routeName: String
        get() = "PermissionsRationaleGraph"
    /**
     * The rationale destination is exposed through its EnhancedDestination supertype.
     */
    override val startDestination: EnhancedDestination = startDestination
}
