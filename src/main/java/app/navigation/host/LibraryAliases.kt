// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.navigation.host

typealias BackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavigationHost = androidx.navigation.NavHostController
