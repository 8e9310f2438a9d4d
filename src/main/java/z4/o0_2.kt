// Compose text's TextRange under the shrunk name the lowered code uses, where a range is one packed Long (start in
// the high 32 bits, end in the low ones), as the library packs it.
package z4

import androidx.compose.ui.text.TextRange

typealias o0_2 = TextRange

/** The packed value. */
val TextRange.a: Long get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
