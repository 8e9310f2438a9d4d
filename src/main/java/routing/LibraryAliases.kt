// The names under which the decompiled tree uses these library classes, joined to the real ones.
package routing

typealias Navigation = androidx.navigation.Navigation
typealias Route = okhttp3.Route
typealias DialogState = androidx.navigation.NavBackStackEntry
typealias NavigationController = androidx.navigation.NavController
