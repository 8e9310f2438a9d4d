// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.util2

/** The back-stack entry a nav entry draws its screen for. */
typealias DialogState = androidx.navigation.NavBackStackEntry
