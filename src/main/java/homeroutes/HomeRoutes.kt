package homeroutes

import app.navigation.destination.DestinationConfig
import encoding.ArgEncoder

/** The routes of home the paywall's close opens: home, told whether the user comes from the walkthrough. */
class HomeRoutes {
    fun route(isComingFromWalkthrough: Boolean): String =
        DestinationConfig.HomeScreenDestination.route.substringBefore('?') + "?isComingFromWalkthrough=" + ArgEncoder.encodeBoolean(isComingFromWalkthrough)

    /** Home's route, opened from within the app (not from the walkthrough): the share screen's Home (app.camera.ActionRunner kind 3). */
    fun currentRoute(): String = route(false)
}
