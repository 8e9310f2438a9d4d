// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.navigation.core

typealias NavDestination = androidx.navigation.NavDestination
typealias NavGraph = androidx.navigation.NavGraph
