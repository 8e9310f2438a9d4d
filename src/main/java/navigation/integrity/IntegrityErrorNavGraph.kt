/*
 * Declares a nav graph under the fixed route "IntegrityErrorGraph" with a start destination
 * supplied by the caller.
 */
package navigation.integrity

import app.navigation.destinations.DestinationDescriptor
import graph.NavGraph as NavGraphSpec

class IntegrityErrorNavGraph(
    override val startDestination: DestinationDescriptor
) : NavGraphSpec {
    override val route: String = "IntegrityErrorGraph"
}
