// Another name under which the tree uses the app's class: a destination of the nav host, by its route.
package route

typealias Route = app.navigation.routes.NavRoute
