// Another name under which the tree uses the app's interface: a destination of the nav host.
package navdestination

typealias NavDestination = app.navigation.routes.NavRoute
