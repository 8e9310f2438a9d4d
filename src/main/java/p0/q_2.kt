// Compose graphics' colours the lowered code reads as packed values, under their shrunk names.
package p0

import androidx.compose.ui.graphics.Color

object q_2 {
    /** Black, the editing screens' background. */
    @JvmField
    val b: Long = Color.Black.value.toLong()

    /** White, the tool icons' tint and a picked album chip's ground. */
    @JvmField
    val e: Long = Color.White.value.toLong()
}
