package app.ui.click

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A composed modifier that makes its element clickable with [indication]; a tap hands Unit to
 * [onClick]. [variant] tells the merged lambdas that build it apart; each gets the same click.
 */
class ClickModifierFactory(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication?,
    private val onClick: Function1<*, *>,
    private val variant: Int,
) : (Modifier, Composer, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
    ) { (onClick as (Unit) -> Unit)(Unit) }
}
