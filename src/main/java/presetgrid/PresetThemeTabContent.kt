// A video section's row content: one first-commit preset card (ListItemContent mode 1, the clip on the pool's
// player of this theme) for each of the theme's presets.
package presetgrid

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.effects.ListItemContent
import players.VideoPlayers
import ui.model.PresetThemeUiModel

class PresetThemeTabContent(
    private val presetTheme: PresetThemeUiModel,
    private val videoPlayers: VideoPlayers,
    private val itemSize: Long,
    private val onPresetClick: (Long, Int) -> Unit,
    private val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val presets = presetTheme.presets
        val card = ListItemContent(presets, videoPlayers, itemSize, onPresetClick, presetTheme)
        scope.items(presets.size, key = { presets[it].id }) { index -> card.invoke(this, index, currentComposer, 0) }
    }
}
