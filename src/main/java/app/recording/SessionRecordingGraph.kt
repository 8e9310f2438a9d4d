/*
 * Navigation graph with a fixed route name that starts at the destination given at construction.
 */
package app.recording

import destination.NavDestination
import graph.NavGraph
import startdestination.StartDestination

class SessionRecordingGraph(val destination: StartDestination) : NavGraph {
    override val route: String get() = "SessionRecordingGraph"
    override val startDestination: NavDestination get() = this.destination
}
