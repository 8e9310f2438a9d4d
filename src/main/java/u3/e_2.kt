// Compose's Size operations under the shrunk name the lowered code calls, on sizes packed as two
// floats (width in the high 32 bits, height in the low).
package u3

import androidx.compose.ui.geometry.Size

object e_2 {
    /** equals */
    @JvmStatic
    fun a(a: Long, b: Long): Boolean = a == b

    /** height */
    @JvmStatic
    fun b(size: Long): Float = Float.fromBits(size.toInt())

    /** minDimension */
    @JvmStatic
    fun c(size: Long): Float = minOf(d(size), b(size))

    /** width */
    @JvmStatic
    fun d(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    /** toString */
    @JvmStatic
    fun f(size: Long): String = Size(d(size), b(size)).toString()

    /** The packed size as a Size (a key or boxed value). */
    operator fun invoke(packed: Long): Size = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
