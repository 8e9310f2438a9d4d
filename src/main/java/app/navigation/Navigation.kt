package app.navigation

import app.navargs.SavedStateHandleArgumentsAlt
import app.navigation4.NavDestinationSender
import app.navigator.NavigatorActions

/** Navigation calls of the couple and export entries under the tree's names. */
object Navigation {
    /** The saved-state argument [key] as a string; null when it is missing. */
    @JvmStatic
    fun argument(arguments: SavedStateHandleArgumentsAlt, key: String): String? = arguments.getSavedStateHandle().get<Any?>(key)?.toString()

    /** Opens [route] through the app's navigator. */
    @JvmStatic
    fun navigate(navigator: NavDestinationSender, route: String) = NavigatorActions.navigate(navigator, route)
}
