package homeroutes

import app.navigation.destination.DestinationConfig
import encoding.ArgEncoder

/** The routes of home the paywall's close opens: home, told whether the user comes from the walkthrough. */
class HomeRoutes {
    fun route(isComingFromWalkthrough: Boolean): String =
        DestinationConfig.HomeScreenDestination.route.substringBefore('?') + "?isComingFromWalkthrough=" + ArgEncoder.encodeBoolean(isComingFromWalkthrough)
}
