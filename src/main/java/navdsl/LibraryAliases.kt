// The names under which the decompiled tree uses these library classes, joined to the real ones.
package navdsl

typealias NavArgumentBuilder = androidx.navigation.NavArgumentBuilder
typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder
typealias DialogState = androidx.navigation.NavBackStackEntry
