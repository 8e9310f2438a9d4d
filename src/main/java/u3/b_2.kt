// Compose's Offset operations under the shrunk name the lowered code calls, on offsets packed as two
// floats (x in the high 32 bits, y in the low).
package u3

import androidx.compose.ui.geometry.Offset

object b_2 {
    private fun x(packed: Long) = Float.fromBits((packed ushr 32).toInt())

    private fun y(packed: Long) = Float.fromBits(packed.toInt())

    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** a / operand */
    @JvmStatic
    fun b(offset: Long, operand: Float): Long = pack(x(offset) / operand, y(offset) / operand)

    /** equals */
    @JvmStatic
    fun c(a: Long, b: Long): Boolean = a == b

    /** a - b */
    @JvmStatic
    fun g(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

    /** a + b */
    @JvmStatic
    fun h(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))

    /** a * operand */
    @JvmStatic
    fun i(offset: Long, operand: Float): Long = pack(x(offset) * operand, y(offset) * operand)

    /** toString */
    @JvmStatic
    fun j(offset: Long): String = Offset(x(offset), y(offset)).toString()

    /** The packed offset as an Offset (a key or boxed value). */
    operator fun invoke(packed: Long): Offset = Offset(x(packed), y(packed))
}
