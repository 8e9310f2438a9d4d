/*
 * Defines a navigation graph with a fixed name and a start destination supplied by the caller.
 */
package app.boost.dialog

import app.navigation.DestinationSpec
import app.navigation.graph.NavGraph

class BoostBalanceErrorDialogGraph(
    override val startDestination: DestinationSpec,
) : NavGraph {
    override val name: String = "BoostBalanceErrorDialogGraph"
}
