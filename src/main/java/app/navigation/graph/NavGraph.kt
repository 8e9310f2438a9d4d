package app.navigation.graph

/**
 * A nav graph of the app under the name some of the tree's graphs implement (ContrastGraph,
 * BoostBalanceErrorDialogGraph): its name, which is the nested graph's route, and the destination
 * it starts at.
 */
interface NavGraph : app.navgraph.NavGraph {
    val name: String

    override val routeName: String get() = name
}
