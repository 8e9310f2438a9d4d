// The name under which the share screen's handler takes the app's navigator.
package routing

typealias RouteNavigator = app.navigation4.NavDestinationSender
