// A text field's text and cursor as the delete-around-the-cursor keys measure them, under the shrunk name the tree uses:
// g the text, f the selection (start in the upper 32 bits, end in the lower), and the offsets a delete reaches back or
// forward to.
package app.work2

import java.text.BreakIterator

class f1_2(@JvmField val g: Text, @JvmField val f: Long) {
    /** The text (its characters as b). */
    class Text(@JvmField val b: String)

    private val cursor: Int get() = (f and 0xffffffffL).toInt()

    private fun words(): BreakIterator = BreakIterator.getWordInstance().also { it.setText(g.b) }

    /** The end of the cursor's line (the next line break or the end of the text). */
    fun b(): Int? = g.b.indexOf('\n', cursor).let { if (it < 0) g.b.length else it }

    /** The start of the cursor's line. */
    fun c(): Int? = if (cursor == 0) 0 else g.b.lastIndexOf('\n', cursor - 1) + 1

    /** The end of the word after the cursor, or null at the end of the text. */
    fun d(): Int? = words().following(cursor).takeIf { it != BreakIterator.DONE }

    /** The start of the word before the cursor, or null at the start of the text. */
    fun e(): Int? = if (cursor == 0) null else words().preceding(cursor).takeIf { it != BreakIterator.DONE }
}
