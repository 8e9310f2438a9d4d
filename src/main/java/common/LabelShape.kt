package common

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * A value label's shape: a rounded box with a small arrow [arrowHeight] tall under its middle,
 * pointing down at what it labels.
 */
fun labelShape(density: Density, arrowHeight: Dp): Shape {
    val arrow = with(density) { arrowHeight.toPx() }
    return GenericShape { size, _ ->
        val bodyBottom = size.height - arrow
        val radius = bodyBottom / 2
        addRoundRect(RoundRect(0f, 0f, size.width, bodyBottom, CornerRadius(radius, radius)))
        moveTo(size.width / 2 - arrow, bodyBottom)
        lineTo(size.width / 2, size.height)
        lineTo(size.width / 2 + arrow, bodyBottom)
        close()
    }
}
