// The app's navigator (the directions' i) under the name DispatchingCollector kind 19 casts to.
package app.navigation

typealias NavigationHost = app.navigation4.NavDestinationSender
