// The names under which the decompiled tree uses these library classes, joined to the real ones.
package nav.destination

typealias NavDestination = androidx.navigation.NavDestination
