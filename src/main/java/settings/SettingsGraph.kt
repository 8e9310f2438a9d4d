package settings

import app.destinations.AppDestination
import navgraph.NavGraph

/**
 * The settings graph the Dagger module (app/di/AppModule.kt) registers: under the route "SettingsGraph", its one
 * destination is the settings screen (AppDestination kind 5, "SettingsScreenDestination") it starts at.
 */
class SettingsGraph(private val startDestination: AppDestination) : NavGraph {
    override val routeName: String = "SettingsGraph"

    override val navGraph: Any = startDestination
}
