package navigation

import app.navigation4.NavDestinationSender

/** Navigates to [route] with default options. */
fun NavDestinationSender.navigateTo(route: String) = navigate(route)

/** The same, as the AI avatars' first-commit navigator (app.navigation2.TalneRixNavigator) names it. */
fun NavDestinationSender.open(route: String) = navigate(route)
