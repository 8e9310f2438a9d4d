// An image section's row content: one first-commit preset card (ListItemSection) for each of the theme's presets.
package presetlists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.effects.ListItemSection
import ui.model.PresetThemeUiModel

class PresetImageLambda(
    private val presetTheme: PresetThemeUiModel,
    private val itemSize: Long,
    private val onPresetClick: (Long, Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val presets = presetTheme.presets
        val card = ListItemSection(presets, itemSize, onPresetClick)
        scope.items(presets.size, key = { presets[it].id }) { index -> card.invoke(this, index, currentComposer, 0) }
    }
}
