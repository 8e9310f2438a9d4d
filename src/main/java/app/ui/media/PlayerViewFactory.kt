/*
 * Serves three roles chosen by kind: 0 calls S1(false) on the player, 1 inflates a PlayerView
 * bound to the player, and any other kind rebinds the player to a given PlayerView. Only kind 1
 * returns a view; the others return Unit.
 */
package app.ui.media

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlin.Unit
import app.util2.A_2

class PlayerViewFactory(
    private val player: ExoPlayer?,
    private val kind: Int
) : (Any) -> Any {

    override fun invoke(receiver: Any): Any {
        val argument = receiver
        when (this.kind) {
            0 -> {
                val display = argument as androidx.lifecycle.w_2
                if (this.player != null) {
                    (this.player as A_2).S1(false)
                }
            }
            1 -> {
                val source = argument as Context
                val widget = LayoutInflater.from(source).inflate(2131558464, null, false) as PlayerView
                widget.useController = false
                widget.player = this.player
                // -1 is MATCH_PARENT, so the view fills its FrameLayout parent in both directions.
                widget.layoutParams = FrameLayout.LayoutParams(-1, -1)
                return widget
            }
            else -> {
                val playerView = argument as PlayerView
                playerView.player = this.player
            }
        }
        return Unit
    }
}
