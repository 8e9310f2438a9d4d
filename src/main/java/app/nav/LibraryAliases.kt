// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.nav

typealias MediaItem = androidx.navigation.NavBackStackEntry
typealias Navigator = androidx.navigation.NavController
typealias AppNavController = androidx.navigation.NavController
