// The tree's name of a destination of the app's NavHost, as the avatars' entry gives it.
package navigation

typealias NavigationDestination = app.navigation.routes.NavRoute
