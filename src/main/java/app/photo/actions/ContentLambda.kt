package app.photo.actions

import ai.imageloading.AiImageLoadingState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brarelor.ControlItem
import app.brarelor.OnPresetSelected
import app.mvi.UiIntent
import app.navigation.aiimage.AiImageContext
import app.state3.ResultOptions
import app.support.composeIn
import tap.photo.boost.restoration.R
import ui.model.PresetUiModel

/**
 * The AI image screen's bottom bar inside its animated content (BottomBarContentRenderer): while the bar is shown
 * (the content's target state), the first three presets of [resultOptions] ([styles] marked, none tappable while
 * [state] is loading) and More styles; each tap goes to [onFreeTrailAvailable] as the screen's intent.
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
        val onIntent = onFreeTrailAvailable as (UiIntent) -> Unit
        Row(Modifier.padding(top = 8.dp).horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            resultOptions.presets.take(3).forEach { preset ->
                val pick = { onIntent(OnPresetSelected(preset)) }
                if (preset.id == styles?.id) {
                    Button(onClick = pick, enabled = !state.isLoading) { Text(preset.name) }
                } else {
                    OutlinedButton(onClick = pick, enabled = !state.isLoading) { Text(preset.name) }
                }
            }
            OutlinedButton(onClick = { onIntent(ControlItem) }) { Text(stringResource(R.string.ai_image_more_styles)) }
        }
    }
}
