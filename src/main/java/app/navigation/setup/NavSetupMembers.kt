// Navigation's destination members under the names NavSetupLambda's kinds 20, 21 and 23 read them by (the library's
// own lambdas over a destination's graph and id).
package app.navigation.setup

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** The graph that holds the destination. */
internal val NavDestination.entry: NavGraph?
    get() = parent

/** The destination as its id is read. */
internal val NavDestination.info: NavDestination
    get() = this

/** The graph's start destination, by its id. */
internal val NavGraph.destination: StartDestination
    get() = StartDestination(startDestinationId)

internal class StartDestination(val id: Int)
