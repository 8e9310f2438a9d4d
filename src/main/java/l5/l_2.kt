// Compose's IntSize operations under the shrunk name the lowered code calls, on sizes packed as two
// ints (width in the high 32 bits, height in the low).
package l5

import androidx.compose.ui.unit.IntSize

object l_2 {
    /** equals */
    @JvmStatic
    fun a(a: Long, b: Long): Boolean = a == b

    /** toString */
    @JvmStatic
    fun b(size: Long): String = IntSize((size ushr 32).toInt(), size.toInt()).toString()
}
