// Compose foundation calls the tree makes as BoxComposables.* (background).
package app.boost.coroutine

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.support.colorOf

object BoxComposables {
    /** background(color, shape), the colour packed. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick). */
    @JvmStatic
    fun clickable(
        modifier: Modifier, interactionSource: Any?, indication: Any?, enabled: Boolean, onClickLabel: String?,
        role: Any?, onClick: Function0<*>,
    ): Modifier = androidx.compose.foundation.a_2.c(
        modifier, interactionSource as androidx.compose.foundation.interaction.InteractionSource?,
        indication as androidx.compose.foundation.Indication?, enabled, onClickLabel, role as androidx.compose.ui.semantics.Role?, onClick,
    )
}
