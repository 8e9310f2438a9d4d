package redeemcode

import app.navigation.DestinationSpec
import navgraph.NavGraph

/**
 * The redeem-code graph the Dagger module (app/di/AppModule.kt) registers: under the fixed route
 * "RedeemCodeGraph", its one destination is the redeem-code dialog it starts at.
 */
class RedeemCodeGraph(private val startDestination: DestinationSpec) : NavGraph {
    override val routeName: String = "RedeemCodeGraph"

    override val navGraph: Any = startDestination
}
