/*
 * A ReplacementSpan that draws nothing and reports zero width, while passing the paint's font
 * metrics through so the line keeps its normal height. getSize must run first because it sets
 * laidOut, and until then the width and height getters call Checks.illegalState.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.checks.Checks
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

// 文本中的占位 ReplacementSpan，不绘制任何内容
class PlaceholderSpan : ReplacementSpan() {

    private var width = 0
        get() {
            assertLaidOut()
            return field
        }
    var height = 0
        get() {
            assertLaidOut()
            return field
        }
        private set
    lateinit var fontMetrics: Paint.FontMetricsInt
        private set
    private var laidOut = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        laidOut = true

        paint.textSize
        this.fontMetrics = paint.fontMetricsInt

        // A descent that is not below the ascent would mean a line height of zero or less.
        if (this.fontMetrics.descent <= this.fontMetrics.ascent) {
            Checks.illegalArgument("Invalid fontMetrics: line height can not be negative.")
        }
        // ceil(0f) is 0, so both sizes are 0 and the span takes no horizontal space.
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()
        if (fontMetrics != null) {
            fontMetrics.ascent = this.fontMetrics.ascent
            fontMetrics.descent = this.fontMetrics.descent
            fontMetrics.leading = this.fontMetrics.leading
            // make sure the line is always higher than intrinsic height
            if (fontMetrics.ascent > -height) {
                // With height 0, a usual ascent such as -20 stays -20; only an ascent above zero
                // is pulled down to 0.
                fontMetrics.ascent = -height
            }
            // top and bottom are widened so that they at least enclose the adjusted ascent and
            // descent.
            fontMetrics.top = min(this.fontMetrics.top, fontMetrics.ascent)
            fontMetrics.bottom = max(this.fontMetrics.bottom, fontMetrics.descent)
        }
        return this.width
    }

    private fun assertLaidOut() {
        if (!laidOut) {
            Checks.illegalState("PlaceholderSpan is not laid out yet.")
        }
    }
}
