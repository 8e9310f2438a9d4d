package colorizedialog

import app.navgraph.NavGraph

/** The nav graph of the colorize question (yes/no before a colorize) (the route is fixed; the start destination is the caller's). */
class ColorizeDialogGraph(override val startDestination: app.navigation.DestinationSpec) : NavGraph {
    override val routeName: String = "ColorizeDialogGraph"
}
