// Media3's player listener under its shrunk name, with its callbacks under their shrunk names.
package b8

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

typealias p0 = PlaybackException

/** Player.Listener whose playback-state and error callbacks arrive as g and q. */
interface t0_2 : Player.Listener {
    fun g(state: Int) {}

    fun q(error: PlaybackException) {}

    override fun onPlaybackStateChanged(playbackState: Int) = g(playbackState)

    override fun onPlayerError(error: PlaybackException) = q(error)

    /** The is-playing callback (onIsPlayingChanged) under its shrunk name. */
    fun B(isPlaying: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) = B(isPlaying)
}
