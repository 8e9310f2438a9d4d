/*
 * Applies a Compose `DrawStyle` to the platform `TextPaint` that draws the characters under this
 * span. `Fill` turns the paint into a solid fill. `Stroke` turns it into an outline and copies the
 * stroke's width, miter limit, join and cap onto the paint. Any path effect already on the paint
 * is cleared rather than converted.
 */
package app.dispatch9

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A character style span that applies a given [DrawStyle] to the text.
 *
 * @param style the style used to paint the characters
 */
class StrokeStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint has nothing to update, so the span does nothing.
        if (paint == null) return
        // The `when` has no else branch, so a `DrawStyle` that is neither `Fill` nor `Stroke`
        // leaves the paint exactly as it was.
        when (val style = style) {
            Fill -> {
                paint.style = Paint.Style.FILL
            }
            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // Join and cap values outside the three listed fall back to `MITER` and `BUTT`.
                paint.strokeJoin = when (style.join) {
                    StrokeJoin.Miter -> Paint.Join.MITER
                    StrokeJoin.Round -> Paint.Join.ROUND
                    StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (style.cap) {
                    StrokeCap.Butt -> Paint.Cap.BUTT
                    StrokeCap.Round -> Paint.Cap.ROUND
                    StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                // do not support path effect
                paint.pathEffect = null
            }
        }
    }
}
