// Another name under which the tree uses the app's interface: the destination an entry is registered under.
package app.navigation.destination

typealias NavigationDestination = app.navigation.routes.NavRoute
