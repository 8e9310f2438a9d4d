/*
 * When the layout's last line is ellipsized, this shifts the canvas sideways by the sum of c_2.A
 * and c_2.B for that line. The span reserves no leading margin of its own.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import com.bumptech.glide.c_2

class EllipsisLeadingMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean) = 0

    override fun drawLeadingMargin(
        c: Canvas?, paint: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        if (line != layout.lineCount - 1) return
        val ellipsisCount = layout.getEllipsisCount(line)
        if (ellipsisCount <= 0) return

        // 最后一行被省略时，按两段偏移量之和平移画布
        val margin = c_2.A(layout, line, paint)
        val indent = c_2.B(layout, line, paint)
        val offset = margin + indent
        if (offset == 0f) return
        // The translation is not undone here, so it stays on the canvas for whatever is drawn
        // after this call.
        c!!.translate(offset, 0f)
    }
}
