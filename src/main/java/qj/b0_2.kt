// Compose's painterResource under the shrunk name the lowered code calls.
package qj

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.support.composeValue

object b0_2 {
    /** painterResource(id) */
    @JvmStatic
    fun p(id: Int, changed: Int, composer: Composer): Painter = composeValue(composer) { painterResource(id) }

    /** A click that hands [event] to [callback] (a screen's back control). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(callback: Function1<*, *>, event: Any?): () -> Unit = { (callback as (Any?) -> Any?).invoke(event) }

    /** Copies [input] to [output] (kotlin.io's copyTo; UiHelpers.copyAssetToCache). */
    @JvmStatic
    fun k(input: java.io.InputStream, output: java.io.OutputStream): Long = input.copyTo(output)
}

/** The painter's intrinsic size, packed as Size packs it: the width's float bits high, the height's low. */
fun Painter.e(): Long = intrinsicSize.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xffffffffL) }
