package app.result

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.state3.ResultBox
import app.support.composeIn

/** The result screen's top panel: what its box holds, drawn across the width. */
object ResultPanel {
    /**
     * Draws [content]'s value: a composable, an image or a text. Default bit 1 is the plain
     * modifier; [alpha] below 1 fades the image (default bit 2: opaque).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun draw(modifier: Modifier?, content: ResultBox, alpha: Float, contentDescription: String?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
            val opacity = if (defaults and 4 != 0) 1f else alpha
            when (val value = content.value) {
                is Function2<*, *, *> -> (value as @Composable () -> Unit)()
                is ImageBitmap -> Image(value, contentDescription, base.fillMaxWidth(), contentScale = ContentScale.FillWidth, alpha = opacity)
                is Bitmap -> Image(value.asImageBitmap(), contentDescription, base.fillMaxWidth(), contentScale = ContentScale.FillWidth, alpha = opacity)
                null -> Unit
                else -> androidx.compose.material3.Text(value.toString(), base)
            }
        }
}
