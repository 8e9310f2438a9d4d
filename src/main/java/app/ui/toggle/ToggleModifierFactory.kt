package app.ui.toggle

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A composed modifier that makes its element a toggle showing [selected]: a tap hands the new value
 * to [onToggle]. [variant] tells the merged lambdas that build it apart; each gets the same toggle.
 */
class ToggleModifierFactory(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication?,
    private val onToggle: Function1<*, *>,
    private val selected: Boolean,
    private val variant: Int,
) : (Modifier, Composer, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.toggleable(
        value = selected,
        interactionSource = interactionSource,
        indication = indication,
        onValueChange = onToggle as (Boolean) -> Unit,
    )
}
