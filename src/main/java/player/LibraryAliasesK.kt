// Library classes under the names the decompiled tree imports them by (part K).
package player

/** The home video previews' player (the tree names ExoPlayer's implementation; its public interface serves). */
typealias ExoPlayerAdapter = androidx.media3.exoplayer.ExoPlayer
