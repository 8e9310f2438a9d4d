package playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.state3.ResultBox
import app.ui.media.PlayerViewFactory

/**
 * The video trimmer's player (PlayerBoxContent): the video of the ExoPlayer that [player] holds (none: an empty view)
 * in the first commit's player view (PlayerViewFactory kind 1: layout_exoplayer, no controls; kind 2 binds it again),
 * drawn in [modifier]; [fillSize] fills the view with the video (zoomed), else the video is fitted in it.
 */
@Composable
fun PlayerSurface(modifier: Modifier, player: ResultBox, fillSize: Boolean) {
    val exoPlayer = player.value as ExoPlayer?
    val makeView = remember(exoPlayer) { PlayerViewFactory(exoPlayer, 1) }
    val bindView = remember(exoPlayer) { PlayerViewFactory(exoPlayer, 2) }
    AndroidView(
        factory = { context ->
            (makeView(context) as PlayerView).apply {
                resizeMode = if (fillSize) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        },
        modifier = modifier,
        update = {
            bindView(it)
            it.resizeMode = if (fillSize) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
        },
    )
}
