package navext

import navhost.RouteController

/** Opens the destination [route] on [controller]. */
fun navigate(controller: RouteController, route: String) = controller.navigate(route)
