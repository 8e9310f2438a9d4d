// A video section's effect: the presets on screen ([visibleItems], their indexes) go to [onIntent] as
// OnVisibleVideoPresetsChanged, so that the player pool plays them. The effect restarts on each change of the
// visible items, but the first run already reads them laid out; presets the section handed on last are not
// handed on again, as each hand-on makes the pool swap its players for presets they don't play.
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
): suspend CoroutineScope.() -> Unit {
    var handedOn: List<Long>? = null
    return {
        val presets = presetTheme.presets
        val ids = (visibleItems.value as List<Int>).mapNotNull { presets.getOrNull(it)?.id }
        if (ids != handedOn) {
            handedOn = ids
            (onIntent as (Any) -> Unit).invoke(OnVisibleVideoPresetsChanged(presetTheme.id, ids))
        }
    }
}
