package talnerix

import app.destinations.AppDestination
import app.navigation.graph.NavGraph

/** The AI avatars' nav graph (the Dagger module's TalneRixGraph): its entries start at [startDestination]. */
class TalneRixGraph(override val startDestination: AppDestination) : NavGraph {
    override val name: String = "TalneRixGraph"
}
