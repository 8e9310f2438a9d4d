package navhelper

import appnavigation.AppNavigator

/** Navigation to a route through the app's navigator (ToolActionTask kind 9). */
object NavigationHelper {
    @JvmStatic
    fun navigate(navigator: AppNavigator, route: String) = navigator.navigate(route)
}
