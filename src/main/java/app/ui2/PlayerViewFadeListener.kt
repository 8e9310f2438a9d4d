/*
 * Hides the player view for state 1 or any error, and fades it back to full opacity over 200 ms
 * once the first frame renders.
 */
package app.ui2

import androidx.media3.ui.PlayerView
import b8.p0
import b8.t0_2

class PlayerViewFadeListener(val playerView: PlayerView) : t0_2 {
    override fun g(state: Int) {
        if (state == 1) {
            playerView.setAlpha(0f)
        }
    }

    override fun onRenderedFirstFrame() {
        playerView.animate().alpha(1f).setDuration(200).start()
    }

    override fun q(error: p0) {
        playerView.setAlpha(0f)
    }
}
