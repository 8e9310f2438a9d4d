package playback

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

/** Keeps [playingState] at whether the preview player plays (DispatchingFunction kind 26 adds it, DeferredAction 17 removes it). */
class PlayerStateListener(private val playingState: MutableState<*>) : Player.Listener {
    @Suppress("UNCHECKED_CAST")
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        (playingState as MutableState<Any?>).value = isPlaying
    }
}
