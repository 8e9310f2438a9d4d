// A video section's effect: the presets on screen ([visibleItems], their indexes) go to [onIntent] as
// OnVisibleVideoPresetsChanged, so that the player pool plays them.
package presetvideo

import androidx.compose.runtime.State
import app.compose.route.OnVisibleVideoPresetsChanged
import kotlinx.coroutines.CoroutineScope
import ui.model.PresetThemeUiModel

@Suppress("UNCHECKED_CAST")
fun PresetVideoLambda(
    onIntent: Function1<*, Unit>,
    presetTheme: PresetThemeUiModel,
    visibleItems: State<*>,
    continuation: Any?,
    variant: Int,
): suspend CoroutineScope.() -> Unit = {
    val presets = presetTheme.presets
    val ids = (visibleItems.value as List<Int>).mapNotNull { presets.getOrNull(it)?.id }
    (onIntent as (Any) -> Unit).invoke(OnVisibleVideoPresetsChanged(presetTheme.id, ids))
}
