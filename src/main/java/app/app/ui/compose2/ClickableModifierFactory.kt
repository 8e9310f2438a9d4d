/*
 * Makes a modifier clickable with the given interaction source and indication, and routes the
 * click through a ClickHandler. The ClickHandler is built from a remembered value, the model, the
 * callback and the label. invoke reuses the remembered value across recompositions and creates it
 * only when nothing is stored yet.
 */
package app.ui.compose2

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import handlers.ClickHandler
import outline.ComposeOutlines
import media.picker.MediaPickerImageModel

class ClickableModifierFactory(
    val interactionSource: MutableInteractionSource,
    val indication: Indication,
    val clickAction: MediaPickerImageModel,
    val onClick: (Any?) -> Unit,
    val label: String
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Two group keys go in here and two endReplaceGroup calls follow, so removing or moving
        // either call changes the group nesting the composer sees.
        val remembered = ComposeOutlines.startGroupsRemembered(-1086590277, -1497409314, composer)
        val contentScanner = (
            if (remembered === Composer.Empty) ComposeOutlines.createRemembered(0L, composer) else remembered
        ) as W.e0_2
        composer.endReplaceGroup()

        val key = clickAction
        val action = onClick

        val labelWrapper = ClickHandler(contentScanner, key, action, label, 1)

        // The positional arguments are enabled = true, no click label and no role, so the label
        // reaches only the ClickHandler and not the clickable call.
        val result = modifier.clickable(
            interactionSource,
            indication,
            true,
            null,
            null,
            labelWrapper
        )
        composer.endReplaceGroup()
        return result
    }
}
