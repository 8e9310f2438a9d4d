package app.text

import androidx.compose.ui.text.TextRange

/** A TextRange held packed (see [TextRangeUtil]); the members read it through Compose's TextRange. */
class TextSpan(val packed: Long) {
    companion object {
        fun describe(packed: Long): String = TextRangeUtil.unpack(packed).toString()

        fun isReversed(range: TextRange): Boolean = range.reversed

        fun getMax(packed: Long): Int = TextRangeUtil.unpack(packed).max

        fun getMin(packed: Long): Int = TextRangeUtil.unpack(packed).min
    }
}
