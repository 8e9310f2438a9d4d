// Compose's painterResource, a bound intent callback and colour interpolation under the shrunk name
// the lowered code calls.
package app.util4

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.support.composeIn

object b0_2 {
    /** painterResource(id). */
    @JvmStatic
    fun p(id: Int, changed: Int, composer: Composer): Painter {
        var painter: Painter? = null
        composeIn(composer) { painter = painterResource(id) }
        return painter!!
    }

    /** A callback that hands [value] to [callback] when invoked. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(callback: Function1<*, *>?, value: Any?): () -> Unit = { (callback as (Any?) -> Unit)(value) }

    /** The ARGB colour at [fraction] between [start] and [end], each channel interpolated linearly. */
    @JvmStatic
    fun n(fraction: Float, start: Int, end: Int): Int {
        fun channel(shift: Int): Int {
            val a = (start ushr shift) and 0xff
            val b = (end ushr shift) and 0xff
            return (a + (b - a) * fraction).toInt().coerceIn(0, 255) shl shift
        }
        return channel(24) or channel(16) or channel(8) or channel(0)
    }
}
