// The merged nav renderer's name of the app's navigation channel (navigate(route, options)).
package navigation

typealias RouteNavigator = app.navigation4.NavDestinationSender
