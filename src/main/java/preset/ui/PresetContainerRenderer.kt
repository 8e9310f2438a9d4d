package preset.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.layout.ItemList
import filters.FilterState
import kotlinx.coroutines.CoroutineScope

/**
 * The composed click of app/ui/compose/ComposeBlockLambda kinds 2 (kind 0 here) and 4 (kind 1), in the form of
 * app.ui.ClickableModifier (ComposableContentLambda kinds 13/14 build that one the same way): a clickable on the
 * interaction source and indication that the lambda remembered. Kind 0 hands its callback the [FilterState] it holds,
 * its text as the click's label (inferred from its values; no line shows it); kind 1 (the Me tabs' [ItemList], their
 * titles and a scope) shows the press, its tap's effect no caller shows. Nothing constructs those ComposeBlockLambda
 * kinds.
 */
class PresetContainerRenderer(
    private val interactionSource: androidx.compose.foundation.interaction.InteractionSource?,
    private val indication: Indication?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function3<Modifier, Composer, Int, Modifier> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val source = interactionSource as MutableInteractionSource?
        return when (kind) {
            0 -> {
                val state = first as FilterState
                val callback = second as Function1<Any?, Unit>
                modifier.clickable(source, indication, onClickLabel = third as String?) { callback(state) }
            }
            else -> {
                first as ItemList
                second as List<String>
                third as CoroutineScope
                modifier.clickable(source, indication) {}
            }
        }
    }
}
