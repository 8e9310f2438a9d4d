package app.encoding

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import app.state3.ResultBox
import app.support.composeIn
import ui.model.PresetUiModel

/** The looks screen's video composables under the name its lowered code calls. */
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
}
