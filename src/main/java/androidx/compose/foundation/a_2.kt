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

    /** modifier.clickable(enabled, onClickLabel, onClick), [defaults]' bits 0 and 1 leaving enabled (true) and the label (none) at their defaults. */
    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(defaults and 1 != 0 || enabled, if (defaults and 2 != 0) null else onClickLabel) { onClick() }
}
