// The names under which the decompiled tree uses these library classes, joined to the real ones.
package routing

/** The app navigator's default navigation (DispatchingFunction kinds 0 and 11: addDefaultItem). */
typealias Navigation = eldelin.PhotoUiUtils
typealias DialogState = androidx.navigation.NavBackStackEntry
typealias NavigationController = androidx.navigation.NavController
