// A theme picker's row content: one first-commit preset card (ListItemContent, the picked one marked by
// [selectedIndex], [listAction] its next) for each of the theme's presets.
package presetlists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import app.effects.ListItemContent
import ui.model.PresetThemeUiModel

class PresetThemeLambda(
    private val presetTheme: PresetThemeUiModel,
    private val itemSize: Long,
    private val listAction: Function0<*>,
    private val onPresetClick: (Long, Int) -> Unit,
    private val selectedIndex: MutableIntState,
    private val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val presets = presetTheme.presets
        val card = ListItemContent(presets, itemSize, listAction, onPresetClick, selectedIndex)
        scope.items(presets.size, key = { presets[it].id }) { index -> card.invoke(this, index, currentComposer, 0) }
    }
}
