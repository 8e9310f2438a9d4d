/*
 * Describes each navigation destination as a singleton that pairs a route template, built from its
 * routePath, with the list of arguments that the template names. Argument names are written twice,
 * once in the route helper call and once in the argument list, so the two must change together.
 * Most destinations add path or query arguments. Only the trimmer destination builds a concrete
 * route itself. The three argument-free screens use the bare routePath and mark themselves
 * standalone.
 */
package app.navigation.destination

import android.net.Uri
import androidx.navigation.NavType
import app.codec.encodeInt
import app.codec.encodeUri
import app.navigation.args.argument
import app.navigation.core.NavArgumentValue
import app.navigation.core.NavDestinationSpec
import app.navigation.route.appendPathArguments
import app.navigation.route.appendQueryArguments
import app.navigation.route.withArgumentValues
import ja.g_2

/**
 * Navigation destinations with their routes and arguments.
 */
sealed class DestinationConfig(protected val routePath: String) : NavDestinationSpec {

    /**
     * Takes one string argument, image, as a path argument; RemoveDestination below has the same
     * shape.
     */
    data object BlurDestination : DestinationConfig(routePath = "BlurDestination") {

        override val route: String = routePath.appendPathArguments("image")

        override val arguments: List<g_2> = listOf(
            argument(name = "image") { type = NavType.StringType },
        )
    }

    data object HomeScreenDestination : DestinationConfig("HomeScreenDestination") {

        /**
         * The flag is a query argument with a default of false, so the route can be opened without
         * supplying it.
         */
        override val route: String = routePath.appendQueryArguments("isComingFromWalkthrough")

        override val arguments: List<g_2> = listOf(
            argument(name = "isComingFromWalkthrough") { type = NavType.BoolType; defaultValue = false },
        )
    }

    data object RemoveDestination : DestinationConfig("RemoveDestination") {

        override val route: String = routePath.appendPathArguments("image")

        override val arguments: List<g_2> = listOf(
            argument(name = "image") { type = NavType.StringType },
        )
    }

    data object VideoUpscaleTrimmerDestination : DestinationConfig("VideoUpscaleTrimmerDestination") {
        /**
         * Both names must match the argument list below and the names used in createRoute; the
         * duration is declared as an int.
         */
        override val route: String = routePath.appendQueryArguments("videoUri", "originalDurationSeconds")

        override val arguments = listOf(
            argument(name = "videoUri") { type = NavType.StringType },
            argument(name = "originalDurationSeconds") { type = NavType.IntType },
        )

        /**
         * Fills the template with concrete values: the Uri and the duration pass through encodeUri
         * and encodeInt before withArgumentValues places them under their names, so a 42 second
         * clip is sent as encodeInt(42).
         */
        fun createRoute(videoUri: Uri, originalDurationSeconds: Int): String {
            return routePath.withArgumentValues(
                NavArgumentValue("videoUri", encodeUri(videoUri)),
                NavArgumentValue("originalDurationSeconds", encodeInt(originalDurationSeconds)),
            )
        }
    }

    data object VideoUpscaleDestination : DestinationConfig("VideoUpscaleDestination") {
        /**
         * Unlike the trimmer, the duration here is named videoDurationSeconds, so values built for
         * one route do not fit the other.
         */
        override val route: String = routePath.appendQueryArguments("videoUri", "videoDurationSeconds")

        override val arguments: List<g_2> = listOf(
            argument(name = "videoUri") { type = NavType.StringType },
            argument(name = "videoDurationSeconds") { type = NavType.IntType },
        )
    }

    data object VideoUpscaleResultDestination : DestinationConfig("VideoUpscaleResultDestination") {
        override val route: String =
            routePath.appendQueryArguments("transformationId", "videoUri", "boostCost")

        override val arguments: List<g_2> = listOf(
            argument(name = "transformationId") { type = NavType.StringType },
            argument(name = "videoUri") { type = NavType.StringType },
            argument(name = "boostCost") { type = NavType.IntType },
        )
    }

    data object RateUsScreenDestination : DestinationConfig("RateUsScreenDestination") {

        /**
         * With no arguments, the route is the bare routePath and the argument list is empty; the
         * two screens below follow the same pattern.
         */
        override val route: String = routePath

        override val arguments: List<g_2> = emptyList()

        override val isStandalone: Boolean = true
    }

    data object ReviewsScreenDestination : DestinationConfig("ReviewsScreenDestination") {

        override val route: String = routePath

        override val arguments: List<g_2> = emptyList()

        override val isStandalone: Boolean = true
    }

    data object WalkthroughScreenDestination : DestinationConfig("WalkthroughScreenDestination") {

        override val route: String = routePath

        override val arguments: List<g_2> = emptyList()

        override val isStandalone: Boolean = true
    }
}
