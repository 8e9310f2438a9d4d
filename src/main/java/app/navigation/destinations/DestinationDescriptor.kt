/*
 * Describes a group of navigation destinations, one chosen by an integer index, and gives each its
 * route pattern and typed arguments. The same index selects the branch in both arguments() and
 * route(), so the names declared for an index line up with the names in its pattern. The instance
 * functions enhanceDialogRoute and retryRoute, and the companion function limitErrorRoute, fill
 * concrete values into those patterns. The override properties at the end return the function
 * results, so every implemented interface sees the same route, arguments and deep links.
 */
package app.navigation.destinations

import android.net.Uri
import androidx.navigation.NavType
import app.limits.LimitToolType
import app.limits.LimitType
import app.navigation.args.argument
import app.navigation.args.encodeBoolean
import app.navigation.args.encodeString
import app.navigation.args.encodeUri
import app.navigation.routes.NavRoute
import app.navigation4.ArgumentValue
import androidx.navigation.NamedNavArgument as NavArgument
import app.util.buildPathRoute
import app.util.buildRouteSegments
import app.util.buildRouteWithArgs
import app.util.buildRouteWithValues

class DestinationDescriptor(
    override val destinationIndex: Int,
) : NavRoute, app.navigation.dialog.DialogDestination, destination.NavDestination {

    /**
     * Only indices 0, 1, 2 and 6 declare arguments, and every other index returns an empty list.
     */
    override fun arguments(): List<NavArgument> = when (destinationIndex) {
        0 -> listOf(argument("integrityErrorType") { type = NavType.StringType })
        // Both arguments are enum types, which Navigation parses by constant name, matching the
        // tool.name and type.name values that limitErrorRoute places in the route.
        1 -> listOf(
            argument("tool") { type = NavType.EnumType(LimitToolType::class.java) },
            argument("type") { type = NavType.EnumType(LimitType::class.java) },
        )
        2 -> listOf(
            argument("image") { type = NavType.StringType },
            argument("albumName") {
                type = NavType.StringType
                nullable = true
            },
            argument("fromLocation") { type = NavType.StringType },
        )
        6 -> listOf(
            argument("requestId") {
                type = NavType.StringType
                nullable = true
            },
            argument("title") {
                type = NavType.StringType
                nullable = true
            },
            argument("message") {
                type = NavType.StringType
                nullable = true
            },
            argument("shouldShowAdAfterRetry") {
                type = NavType.StringType
                nullable = true
            },
        )
        else -> emptyList()
    }

    /**
     * None of these destinations declares a deep link.
     */
    override fun deepLinks(): List<String> = emptyList()

    override fun route(): String {
        // Indices 3, 4, 8, 9 and 10 are bare names with no arguments, and the else branch catches
        // any index outside 0 to 10, so 11 or -1 both give the force-update route.
        return when (destinationIndex) {
            0 -> buildPathRoute("IntegrityErrorDestination", "integrityErrorType")
            1 -> buildRouteSegments("LimitErrorDestination", "tool", "type")
            2 -> buildPathRoute("EnhanceDialogDestination", "image", "albumName", "fromLocation")
            3 -> "EnhancedImagesOnExitDestination"
            4 -> "PermissionDeniedDialogDestination"
            5 -> buildPathRoute("RedeemCodeDestination")
            6 -> buildPathRoute("RetryDestination", "requestId", "title", "message", "shouldShowAdAfterRetry")
            7 -> buildRouteSegments("SessionRecordPermissionDestination", "source")
            8 -> "ZalriToChangeImageDialogDestination"
            9 -> "ColorizeDialogDestination"
            10 -> "FaceErrorDestination"
            else -> buildPathRoute("ForceUpdateDestination")
        }
    }

    /**
     * Fills the index 2 pattern by encoding each value and placing it under the same three
     * argument names that arguments() declares for that index.
     */
    fun enhanceDialogRoute(uri: Uri, albumName: String?, fromLocation: String): String {
        return buildRouteWithArgs(
            "EnhanceDialogDestination",
            ArgumentValue("image", encodeUri(uri)),
            ArgumentValue("albumName", encodeString(albumName)),
            ArgumentValue("fromLocation", encodeString(fromLocation)),
        )
    }

    /**
     * message has no default, so callers must pass it, even if it is null. retryRoute(message =
     * "x") encodes null for the other three values.
     */
    fun retryRoute(
        requestId: String? = null,
        title: String? = null,
        message: String?,
        shouldShowAdAfterRetry: Boolean? = null,
    ): String {
        return buildRouteWithArgs(
            "RetryDestination",
            ArgumentValue("requestId", encodeString(requestId)),
            ArgumentValue("title", encodeString(title)),
            ArgumentValue("message", encodeString(message)),
            ArgumentValue("shouldShowAdAfterRetry", encodeBoolean(shouldShowAdAfterRetry)),
        )
    }

    companion object {
        @JvmStatic
        fun limitErrorRoute(tool: LimitToolType, type: LimitType): String {
            // Passes the enum constant names as plain values in the same order as the tool and
            // type segments of the index 1 pattern.
            return buildRouteWithValues("LimitErrorDestination", tool.name, type.name)
        }

        /** The same route, as the AI avatars' first-commit navigator (app.navigation2.TalneRixNavigator) builds it. */
        @JvmStatic
        fun buildLimitErrorDestinationRoute(tool: LimitToolType, type: LimitType): String = limitErrorRoute(tool, type)
    }

    // The members a one-destination graph's start (destination.NavDestination: the session-recording consent, index 7) reads.
    override val route: String get() = route()
    override val arguments: List<NavArgument> get() = arguments()
    /**
     * Widens the String list to the List<Any> that the interface property declares.
     */
    override val deepLinks: List<Any> get() = deepLinks()
}
