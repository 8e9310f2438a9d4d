// The names under which the decompiled tree uses these library classes, joined to the real ones.
package destination

typealias NavDestination = androidx.navigation.NavDestination
