/*
 * Disposable-effect body that builds a SeekOnPositionListener from its own fields and adds it to
 * the ExoPlayer in playerHolder, which must already hold one. It returns DeferredAction(20)
 * carrying the listener and holder.
 */
package player.effects

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.ui.compose.DeferredAction

class PlayerListenerEffect(
    val thresholdMs: Long,
    val seekTargetMs: Long,
    val playerHolder: MutableState<Any?>
) : (DisposableEffectScope) -> DeferredAction {
    override fun invoke(scope: DisposableEffectScope): DeferredAction {
        val listener = SeekOnPositionListener(thresholdMs, seekTargetMs, playerHolder)
        (playerHolder.value as ExoPlayer).addListener(listener)
        return DeferredAction(20, listener, playerHolder)
    }
}
