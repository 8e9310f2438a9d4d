// Compose path and drawing calls in the forms the brush canvas's lowered code calls (packed colours and pivots), as
// one-line calls of the real ones.
package app.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** Path.addPath(source) on [path]. */
fun Path.Companion.addPath(path: Path, source: Path) = path.addPath(source)

/** drawPath in the packed colour [strokeColor]. */
fun DrawScope.drawPathWithDefaults(path: Path, strokeColor: Long, style: DrawStyle) =
    drawPath(path, Color(strokeColor.toULong()), style = style)

/** scale about the packed [pivot]. */
fun DrawTransform.scale(scaleX: Float, scaleY: Float, pivot: Long) = scale(scaleX, scaleY, Offset(pivot))
