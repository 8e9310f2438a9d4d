// Another name under which the tree uses the app's interface: a destination of the nav host.
package routes

typealias NavRoute = app.navigation.routes.NavRoute
typealias NavigationDestination = app.navigation.routes.NavRoute
/** A destination whose route n0_2 kinds 8 and 9 pop up to. */
typealias RouteDestination = app.navigation.routes.NavRoute
