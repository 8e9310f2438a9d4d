package app.encoding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import tap.photo.boost.restoration.R
import app.state3.ResultBox
import app.support.composeIn
import ui.model.PresetUiModel

/** The looks screen's and the preset preview's video composables under the name their lowered code calls. */
object PlayerComposables {
    /**
     * A looks preset of a VIDEO category (PresetTabsContent's branch 1), composed in [composer]: its clip played by
     * the player in [player] (none: no clip) over its name, on a tile of the packed DpSize [size]; a tap runs [onClick].
     */
    @JvmStatic
    fun PlayerItem(modifier: Modifier?, preset: PresetUiModel, size: Long, player: ResultBox?, onClick: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) {
            app.preload.PresetTile(preset, size, false, player?.value as ExoPlayer?, modifier ?: Modifier) { onClick.invoke() }
        }

    /**
     * The clip of the player in [player] (an ExoPlayer; none: an empty view) drawn in [modifier], its controls shown
     * when [showControls], repeated when [looping] (bit 0x10 of [defaults]: not repeated); [tag] is none at its caller.
     * The view is a frame around the app's player view (layout_exoplayer), which the first commit's update,
     * app.r8.n0_2 kind 28, binds to the player.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PlayerSurface(
        modifier: Modifier, player: ResultBox?, showControls: Boolean, tag: String?, looping: Boolean, composer: Composer,
        changed: Int, defaults: Int,
    ) = composeIn(composer) {
        val exoPlayer = player?.value as ExoPlayer?
        val repeat = looping && defaults and 0x10 == 0
        LaunchedEffect(exoPlayer, repeat) { exoPlayer?.repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF }
        AndroidView(
            { context ->
                FrameLayout(context).apply {
                    val view = LayoutInflater.from(context).inflate(R.layout.layout_exoplayer, this, false) as PlayerView
                    view.useController = showControls
                    addView(view)
                }
            },
            modifier, app.r8.n0_2(player, 28) as (FrameLayout) -> Unit,
        )
    }
}
