// A preset section's "more": hands the theme's OnThemeClick (its id and preset type) to [onIntent].
package intents

import app.compose.route.OnThemeClick
import ui.model.PresetThemeUiModel
import ui.model.PresetType

class IntentAction(
    private val onIntent: Function1<*, Unit>,
    private val presetTheme: PresetThemeUiModel,
    private val uiType: PresetType,
    private val variant: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (onIntent as (Any) -> Unit).invoke(OnThemeClick(presetTheme.id, uiType))
}
