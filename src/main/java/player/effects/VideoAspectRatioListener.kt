/*
 * Listener that stores width divided by height in aspectRatioState on each size change and skips
 * zero dimensions. For example, 1920 by 1080 gives about 1.78.
 */
package player.effects

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

class VideoAspectRatioListener(val aspectRatioState: MutableState<Float>) :
  Player.Listener {
  override fun onVideoSizeChanged(videoSize: VideoSize) {
    if (videoSize.width > 0 && videoSize.height > 0) {
      aspectRatioState.value = videoSize.width.toFloat() / videoSize.height
    }
  }
}
