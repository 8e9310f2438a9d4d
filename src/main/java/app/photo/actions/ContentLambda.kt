package app.photo.actions

import ai.imageloading.AiImageLoadingState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pages.SelectableRowItems
import app.navigation.aiimage.AiImageContext
import app.state3.ResultOptions
import app.support.composeIn
import ui.model.PresetUiModel

/**
 * The AI image screen's bottom bar inside its animated content (BottomBarContentRenderer): while the bar is shown
 * (the content's target state), the presets of [resultOptions] ([styles], the shown one, marked); each tap goes to
 * [onFreeTrailAvailable] as the screen's intent (no More styles: the first commit's AiImageIntentHandler has no sheet
 * intent, its ControlItem closes the result).
 */
class ContentLambda(
    private val aiImageContext: AiImageContext,
    private val resultOptions: ResultOptions,
    private val styles: PresetUiModel?,
    private val onFreeTrailAvailable: Function1<*, *>,
    private val state: AiImageLoadingState,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, shown: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        if (shown != true) return@composeIn
        Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The presets, the shown one marked: the tree's row (SelectableRowItems kind 0, its items SelectableItemRow).
            if (styles != null) {
                LazyRow(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SelectableRowItems(resultOptions.presets, styles, onFreeTrailAvailable as (Any?) -> Unit, 0).invoke(this)
                }
            }
        }
    }
}
