// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.navigation.core

typealias NavDestination = app.navigation.routes.NavRoute
