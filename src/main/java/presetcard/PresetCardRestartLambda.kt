package presetcard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.ComposeRuntime
import app.ui.helpers.UiHelpers
import ui.model.PresetUiModel

/** The restart of UiHelpers.presetCard: draws the same card again with the values it was given. */
class PresetCardRestartLambda(
    private val modifier: Modifier?,
    private val preset: PresetUiModel,
    private val cardSize: Long,
    private val index: Int,
    private val isAnimating: Boolean,
    private val onClick: () -> Unit,
    private val durationMillis: Int,
    private val revealDurationMillis: Long,
    private val fadeDurationMillis: Long,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        UiHelpers.presetCard(
            modifier, preset, cardSize, index, isAnimating, onClick, durationMillis, revealDurationMillis, fadeDurationMillis,
            composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
