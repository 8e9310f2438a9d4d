/*
 * Reports the first saved theme that holds the selected preset, then finds that preset's position
 * in items by name and hands the position to ComposeUtilsKt.expandInFilter. The two kind branches
 * run identical steps.
 */
package app.pages

import kotlinx.coroutines.CoroutineScope
import ui.model.PresetThemeUiModel
import ui.model.PresetUiModel
import app.photo.ui.ComposeUtilsKt
import state.SavedState
import app.mescreen.pager.o_2

// Selects the theme containing the selected preset and scrolls the list to that preset.
suspend fun scrollToSelectedSuspend(
    selected: PresetUiModel?,
    listHolder: SavedState<List<PresetThemeUiModel>>?,
    items: List<PresetUiModel>?,
    listState: o_2,
    scope: CoroutineScope,
    onSelect: Function1<PresetThemeUiModel, Unit>,
    kind: Int
) {
    // With no selection, neither onSelect nor the scroll runs.
    if (selected == null) return

    if (kind == 0) {
        val theme = listHolder?.data
        // contains uses PresetUiModel equality. If several themes hold the preset, the first wins.
        val targetTheme = theme?.firstOrNull { it.presets.contains(selected) }
        if (targetTheme != null) {
            onSelect(targetTheme)
        }
        // This matches by name rather than by equality. For example, if items are [A, B, C] and
        // selected is named B, the index is 1. A missing name or null items gives -1, and the
        // scroll is skipped.
        val index = items?.indexOfFirst { it.name == selected.name } ?: -1
        // The scroll does not depend on a theme being found.
        if (index != -1) {
            ComposeUtilsKt.expandInFilter(listState, index, scope)
        }
    } else {
        val theme = listHolder?.data
        val targetTheme = theme?.firstOrNull { it.presets.contains(selected) }
        if (targetTheme != null) {
            onSelect(targetTheme)
        }
        val index = items?.indexOfFirst { it.name == selected.name } ?: -1
        if (index != -1) {
            ComposeUtilsKt.expandInFilter(listState, index, scope)
        }
    }
}
