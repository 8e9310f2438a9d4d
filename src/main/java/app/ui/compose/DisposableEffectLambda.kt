/*
 * Registers a player listener when a disposable effect starts. Kind 0 adds a BooleanStateListener
 * and any other kind adds a VideoAspectRatioListener, each built around listenerState. The
 * returned DeferredAction carries the listener and holder, tagged 0 or 19 respectively.
 */
package app.ui.compose

import androidx.media3.exoplayer.ExoPlayer
import app.dispatch.DisposableEffectScope
import app.dispatch.MutableState
import player.effects.VideoAspectRatioListener
import player.effects.ExoPlayerAdapter

class DisposableEffectLambda(
    @JvmField val listenerState: MutableState,
    @JvmField val playerHolder: MutableState,
    @JvmField val kind: Int,
) : Function1<DisposableEffectScope, DeferredAction> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DeferredAction = when (kind) {
        0 -> {
            val listener = BooleanStateListener(listenerState)
            val holder = playerHolder
            // The holder must already hold an ExoPlayerAdapter when the effect starts. An empty
            // holder or one of another type throws.
            val exoPlayer = holder.value as ExoPlayer
            (exoPlayer as ExoPlayerAdapter).listeners.addListener(listener)
            DeferredAction(0, listener, holder)
        }

        else -> {
            val listener = VideoAspectRatioListener(listenerState)
            val holder = playerHolder
            val exoPlayer = holder.value as ExoPlayer
            (exoPlayer as ExoPlayerAdapter).listeners.addListener(listener)
            DeferredAction(19, listener, holder)
        }
    }
}
