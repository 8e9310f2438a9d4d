package permission

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import app.navigation.args.argument
import app.navigation.core.NavDestinationSpec
import app.navigation.route.appendQueryArguments

/**
 * The permission screens the Dagger module (app/di/AppModule.kt) registers, by [kind]: 0 the photo-access rationale
 * (PermissionsRationaleGraph's start; from the walkthrough, the paywall's close or a screen that needs photos), 1 the
 * session-recording permission asked after the walkthrough. Each takes whether it was reached from the walkthrough,
 * false when left out.
 */
class PermissionDestination(@JvmField val kind: Int) : NavDestinationSpec, destination.NavDestination {
    private val flag: String get() = if (kind == 0) "isComingFromWalkThrough" else "isComingFromWalkthrough"

    override val route: String
        get() = (if (kind == 0) "PhotosPermissionRationaleDestination" else "SessionRecordingPermissionDestination")
            .appendQueryArguments(flag)

    override val arguments: List<NamedNavArgument>
        get() = listOf(argument(flag) { type = NavType.BoolType; defaultValue = false })

    override val deepLinks: List<Any> get() = emptyList()

    override fun route(): String = route

    override fun arguments(): List<NamedNavArgument> = arguments
}
