// Another name under which the tree uses the app's interface: a destination of the nav host.
package app.navigation.config

typealias NavRoute = app.navigation.routes.NavRoute
