// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.util2

/** The back-stack entry a nav entry draws its screen for. */
typealias DialogState = androidx.navigation.NavBackStackEntry
/** Media3's player (the tree's player view factory and its BasePlayer copy call it under this name). */
typealias A_2 = androidx.media3.exoplayer.ExoPlayer
