// Compose foundation's background and border modifiers under the shrunk name the lowered code calls.
package r1

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object n_2 {
    /** verticalScroll(state) */
    @JvmStatic
    fun v(modifier: Modifier, state: androidx.compose.foundation.ScrollState): Modifier = modifier.verticalScroll(state)

    /** background(color, shape) */
    @JvmStatic
    fun h(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    @JvmStatic
    fun h(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** border(width, color, shape) */
    @JvmStatic
    fun i(width: Float, color: Color, modifier: Modifier, shape: Shape): Modifier = modifier.border(width.dp, color, shape)

    /** Canvas(modifier, onDraw) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, onDraw: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.support.composeIn(composer) {
            androidx.compose.foundation.Canvas(modifier, onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
        }

    /** background(brush) */
    @JvmStatic
    fun g(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = modifier.background(brush)

    /** hoverable(interactionSource) */
    @JvmStatic
    fun p(modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource): Modifier =
        modifier.hoverable(interactionSource)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) with its default bits. */
    @JvmStatic
    fun c(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
        alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = image.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    /** Modifier.clickable(enabled, onClickLabel, onClick); bit 2 of [mask] leaves enabled at its default, true. */
    @JvmStatic
    fun m(mask: Int, onClickLabel: String?, onClick: Function0<*>, modifier: Modifier, enabled: Boolean): Modifier =
        modifier.clickable(enabled = mask and 2 != 0 || enabled, onClickLabel = onClickLabel) { onClick.invoke() }

    /** border(width, color, shape) of a packed colour */
    @JvmStatic
    fun i(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

    /** background(color, shape) of a modifier held as nullable (CommonUtils.FlowRow's); null is the empty modifier */
    @JvmStatic
    @JvmName("hOfNullable")
    fun h(modifier: Modifier?, color: Long, shape: Shape): Modifier = (modifier ?: Modifier).background(Color(color.toULong()), shape)
}
