// Compose's painterResource under the shrunk name the lowered code calls.
package qj

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import app.support.composeValue
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

object b0_2 {
    /** painterResource(id) */
    @JvmStatic
    fun p(id: Int, changed: Int, composer: Composer): Painter = composeValue(composer) { painterResource(id) }

    /**
     * The picture at [source] (a URL, Uri or file, as the app's image loader reads it) as a state: null until it is
     * loaded (or when it cannot be), then the bitmap (UiHelpers.presetCard's two pictures).
     */
    @JvmStatic
    fun q(source: Any?, composer: Composer): State<v3.e_2?> = composeValue(composer) {
        val context = LocalContext.current
        produceState<v3.e_2?>(null, source) {
            val request = ImageRequest.Builder(context).data(source).allowHardware(false).build()
            value = (context.imageLoader.execute(request) as? SuccessResult)?.drawable?.toBitmap()?.let { v3.e_2(it) }
        }
    }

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
