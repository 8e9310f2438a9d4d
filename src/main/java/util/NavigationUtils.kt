package util

import app.navigation4.NavDestinationSender
import app.work.ArgumentsHelper
import navhost.RouteController
import savedstate.SavedStateHandleProvider

/** Navigation helpers of the AI avatars' view models. */
object NavigationUtils {
    /** Sends [route] to the app's navigator. */
    @JvmStatic
    fun navigate(navigator: NavDestinationSender, route: String) = navigator.navigate(route)

    /** Sends [route] to a NavController (home's settings call hands over its navigator's controller). */
    @JvmStatic
    fun navigate(controller: RouteController, route: String) = controller.navigate(route)

    /** The screen's argument [name] as text, or null when it is absent. */
    @JvmStatic
    fun getStringArgument(arguments: SavedStateHandleProvider, name: String): String? =
        ArgumentsHelper.readString(arguments.savedStateHandle, name)
}
