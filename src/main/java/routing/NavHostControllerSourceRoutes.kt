package routing

import navhost.NavHostControllerSource

/** Opens [route] on the holder's controller (none for null). */
fun NavHostControllerSource.navigateToRoute(route: String?) {
    if (route != null) navHostController.navigate(route)
}

/** Opens [route] on the holder's controller (none for null). */
fun NavHostControllerSource.navigate(route: String?) = navigateToRoute(route)
