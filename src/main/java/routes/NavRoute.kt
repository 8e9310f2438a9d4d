// Another name under which the tree uses the app's interface: a destination of the nav host.
package routes

typealias NavRoute = app.navigation.routes.NavRoute
typealias NavigationDestination = app.navigation.routes.NavRoute
