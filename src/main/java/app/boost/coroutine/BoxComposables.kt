// Compose foundation calls the tree makes as BoxComposables.* (background, clickable, combinedClickable, Image, the tooltip's trigger).
package app.boost.coroutine

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter), as ComposeBlockLambda calls it. */
    @JvmStatic
    fun Image(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
        alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = app.foundation.BasicComposables.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    /**
     * combinedClickable(interactionSource, indication, onLongClick, onClick) (the Me tab's items: a tap and a long
     * press); [defaults] is the lowered default mask (enabled, no labels, no role, no double tap, haptic feedback).
     */
    @JvmStatic
    fun clickableWithFeedback(
        modifier: Modifier, interactionSource: Any?, indication: Any?, onLongClick: Function0<*>, onClick: Function0<*>, defaults: Int,
    ): Modifier = modifier.combinedClickable(
        interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication as androidx.compose.foundation.Indication?, onLongClick = { onLongClick() }, onClick = { onClick() },
    )

    /**
     * The preset tooltip's clickable text (ComposeBlockLambda kind 9): [modifier] made clickable, a tap running
     * [onClick]. Its caller leaves the rest at the library's defaults ([defaults] 15: enabled, no label, no role), so
     * [role] and [enabled] are placeholders.
     */
    @JvmStatic
    fun tooltipTrigger(defaults: Int, role: Any?, onClick: Function0<*>, modifier: Modifier, enabled: Boolean): Modifier =
        modifier.clickable { onClick() }
}
