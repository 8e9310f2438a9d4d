package support

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** View-system helpers the tree's composables call under this name. */
object UiSupport {
    /** The value of the theme attribute [attrResId] in [context]'s theme, or null when the theme does not set it. */
    @JvmStatic
    fun resolveAttribute(context: Context, attrResId: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attrResId, value, true)) value else null
    }

    /**
     * [videoUri] playing on repeat in a Media3 player that fills [modifier] (the whole box when null),
     * with the player's controls when [showControls] and muted unless [withSound]; released when it leaves.
     */
    @Composable
    @JvmStatic
    fun VideoPlayer(modifier: Modifier?, videoUri: Uri, showControls: Boolean, withSound: Boolean) {
        val context = LocalContext.current
        val player = remember(videoUri) {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(videoUri))
                repeatMode = Player.REPEAT_MODE_ALL
                volume = if (withSound) 1f else 0f
                playWhenReady = true
                prepare()
            }
        }
        DisposableEffect(player) { onDispose { player.release() } }
        AndroidView(
            factory = { PlayerView(it).apply { useController = showControls; this.player = player } },
            modifier = (modifier ?: Modifier.fillMaxSize()).background(Color.Black),
        )
    }
}
