// Compose foundation's background modifier under the shrunk name the lowered code calls (the colour packed).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    /** modifier.background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick). */
    @JvmStatic
    fun c(
        modifier: Modifier, interactionSource: InteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Role?, onClick: Function0<*>,
    ): Modifier = modifier.clickable(interactionSource as MutableInteractionSource?, indication, enabled, onClickLabel, role) { onClick() }
}
