package app.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The composed body of [ComposableContentLambda]'s clickable cases: the modifier made clickable with the
 * remembered [interactionSource] and the local [indication]; a tap runs [onClick]. [variant] is the case's
 * own number (0..27), one class for the merged bodies.
 */
class ClickableModifier(
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val indication: Indication?,
    @JvmField val onClick: () -> Unit,
    @JvmField val variant: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.clickable(interactionSource, indication, onClick = onClick)
}
