package app.preload

import android.view.TextureView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import ui.model.PresetUiModel

/** A DpSize as the lowered code hands it on: the width's bits in the high 32 bits, the height's in the low. */
fun packedDpSize(width: Float, height: Float): Long =
    (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)

/**
 * A looks preset's tile of the packed DpSize [size] (0: the row's width): its video when [player] is given, over its
 * name and model; framed while [selected]; a tap runs [onClick].
 */
@Composable
fun PresetTile(preset: PresetUiModel, size: Long, selected: Boolean, player: ExoPlayer?, modifier: Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    val sized = if (size == 0L) modifier.fillMaxWidth() else modifier.size(
        java.lang.Float.intBitsToFloat((size shr 32).toInt()).dp, java.lang.Float.intBitsToFloat(size.toInt()).dp,
    )
    Column(
        sized.background(Color(0xFF3A3F58), shape).then(if (selected) Modifier.border(2.dp, Color.White, shape) else Modifier)
            .clickable(onClick = onClick),
    ) {
        val video = preset.videoUrl
        if (player != null && video != null) {
            Box(Modifier.fillMaxWidth().height(120.dp)) {
                LaunchedEffect(player, video) {
                    player.setMediaItem(MediaItem.fromUri(standin.backend.BackendRedirect.rewrite(app.home.presetMediaUrl(video))))
                    player.volume = 0f
                    player.playWhenReady = true
                    player.prepare()
                }
                AndroidView(
                    factory = { TextureView(it) },
                    modifier = Modifier.fillMaxSize().semantics { contentDescription = "${preset.name} video" },
                    update = { player.setVideoTextureView(it) },
                )
            }
        }
        Column(Modifier.padding(16.dp)) {
            Text(preset.name, color = Color.White, fontWeight = FontWeight.Bold)
            preset.model?.let { Text(it, color = Color.LightGray, fontSize = 12.sp) }
        }
    }
}
