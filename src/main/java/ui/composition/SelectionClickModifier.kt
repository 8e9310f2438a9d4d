package ui.composition

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import functions.arity.TripleArgFunction
import selection.Choice

/** The click of a selectable item: while [enabled], a tap makes [choice] the selected one of [selectedState]. */
class SelectionClickModifier(
    private val interactionSource: InteractionSource,
    private val indication: Indication,
    private val enabled: Boolean,
    private val choice: Choice,
    private val selectedState: MutableState<*>,
    private val otherState: MutableState<*>,
) : TripleArgFunction<Modifier, Composer, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.clickable(interactionSource as MutableInteractionSource, indication, enabled) {
            (selectedState as MutableState<Choice?>).value = choice
        }
}
