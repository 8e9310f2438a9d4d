/*
 * Listener that seeks the held ExoPlayer to seekTargetMs whenever a position discontinuity lands
 * at or past thresholdMs. For example, with a threshold of 10000 and a target of 2000, a jump to
 * 12000 goes back to 2000.
 */
package player.effects

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class SeekOnPositionListener(
    val thresholdMs: Long,
    val seekTargetMs: Long,
    val playerHolder: MutableState<Any?>
) : Player.Listener {
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (newPosition.positionMs >= thresholdMs) {
            (playerHolder.value as ExoPlayer).seekTo(seekTargetMs)
        }
    }
}
