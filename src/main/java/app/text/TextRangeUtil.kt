package app.text

import androidx.compose.ui.text.TextRange

/** Compose's TextRange as the decompiled tree passes it: packed into a Long, start in the high 32 bits, end in the low. */
object TextRangeUtil {
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    fun unpack(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())
}
