// The player view's bind under the name n0_2 kind 28 calls: the first commit's bindPlayer of
// app/beforeafter/BeforeAfterKt.kt, moved here (nothing in that file called it).
package playerview

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ui2.PlayerViewFadeListener
import j8.Q1
import j8.n

object PlayerViewUtils {
    @JvmStatic
    fun bindPlayer(view: PlayerView, player: ExoPlayer?) {
        // The listener from the previous bind lives in view.tag. It must be removed from view.player
        // before that is replaced, as afterwards the old player is no longer reachable from the view.
        // The cast throws ClassCastException for a player of another type.
        val oldL = view.tag as? b8.t0_2
        oldL?.let { (view.player as j8.a0_2?)?.Q1(it) }

        // Every bind, including one with a null player, starts the view at alpha 0.
        view.alpha = 0f
        view.player = player

        // With a null player no listener is added and view.tag keeps the old one. The next bind then
        // finds view.player null and skips the removal.
        player?.let {
            val newL = PlayerViewFadeListener(view)
            (it as j8.a0_2).n.a(newL)
            view.tag = newL
        }
    }
}
