package app.gesture

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The body of a composed clickable modifier (Modifier.composed's factory): the modified element is
 * clickable with [interactionSource] and [indication], and a tap hands [value] to [onClick].
 */
class ClickableFactory(
    private val interactionSource: Any?,
    private val indication: Any?,
    private val onClick: (Any?) -> Unit,
    private val value: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.clickable(interactionSource as MutableInteractionSource?, indication as Indication?) { onClick(value) }
}
