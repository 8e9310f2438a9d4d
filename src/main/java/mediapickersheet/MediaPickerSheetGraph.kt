package mediapickersheet

import navgraph.NavGraph

/** The media picker's graph of the nav host (the Dagger module registers the picker sheet under it). */
class MediaPickerSheetGraph(private val startDestination: app.navigation.routes.NavRoute) : NavGraph {
    override val routeName: String = "MediaPickerSheetGraph"

    override val navGraph: Any = startDestination
}
