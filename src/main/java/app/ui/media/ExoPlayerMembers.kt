// Members of Media3's ExoPlayer under the shrunk names the tree calls.
package app.ui.media

import androidx.media3.exoplayer.ExoPlayer

/** ExoPlayer.setPlayWhenReady: false pauses the player. */
internal fun ExoPlayer.S1(playWhenReady: Boolean) {
    this.playWhenReady = playWhenReady
}
