// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.routes

typealias NavDestination = androidx.navigation.NavDestination
