// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.player

/** media3's Player: isPlaying, play, pause. */
typealias PlaybackControls = androidx.media3.common.Player
