// The names under which the decompiled tree uses these library classes, joined to the real ones.
package player

/** The app's ExoPlayer (its listeners as ScreenActionHandler adds to them: app/navigation/ScreenActionHandlerNames.kt). */
typealias PlayerImpl = androidx.media3.exoplayer.ExoPlayer
