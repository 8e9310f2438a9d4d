// The names under which the decompiled tree uses these library classes, joined to the real ones.
package navhost

typealias NavController = androidx.navigation.NavController
typealias RouteController = androidx.navigation.NavController
typealias MediaItem = androidx.navigation.NavBackStackEntry
