// Compose foundation's clickable under the name the lowered composed modifiers call.
package foundation

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object Clickables {
    /** modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick) */
    @JvmStatic
    fun clickable(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Role?, onClick: () -> Unit,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
}
