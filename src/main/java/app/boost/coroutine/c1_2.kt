// Compose's indication modifier under the shrunk name the lowered code calls.
package app.boost.coroutine

import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier

object c1_2 {
    /** LocalIndication */
    @JvmField
    val a = androidx.compose.foundation.LocalIndication

    /** indication(interactionSource, indication) */
    @JvmStatic
    fun a(modifier: Modifier, interactionSource: InteractionSource, indication: Indication?): Modifier =
        modifier.indication(interactionSource, indication)
}
