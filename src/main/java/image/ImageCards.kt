// The app's image card the lowered code calls as ImageCards.RoundedImageCard.
package image

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.media.ImageRef
import app.media.SourceImage
import app.support.composeIn
import app.state3.ResultBox
import common.ImmutableHolder

object ImageCards {
    /** What a holder of an image holds: a Bitmap, a Uri, a File, a path or URL string. */
    @JvmStatic
    fun imageSourceOf(image: Any?): Any? = when (image) {
        is ImmutableHolder<*> -> imageSourceOf(image.value)
        is ResultBox -> imageSourceOf(image.value)
        is ImageRef<*> -> imageSourceOf(image.value)
        is v3.e_2 -> image.bitmap
        is ImageBitmap -> image.asAndroidBitmap()
        is Bitmap -> image
        is graphics.BitmapHolder -> image.bitmap
        else -> image
    }

    /**
     * The image (fitted) on a dark card with rounded corners, and [content] over it. Default bits:
     * 1 plain modifier, 4 corners of 16 dp, 16 no content (bit 8, a parameter never passed, is ignored).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RoundedImageCard(
        modifier: Modifier?, image: Any?, cornerRadius: Float, content: Function3<*, *, *, *>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        val corner = if (defaults and 4 != 0) 16f else cornerRadius
        Box((if (defaults and 1 != 0 || modifier == null) Modifier else modifier).clip(RoundedCornerShape(corner.dp)).background(Color(0xFF2A2A30))) {
            SourceImage(imageSourceOf(image), null, Modifier.fillMaxSize(), ContentScale.Fit)
            if (defaults and 16 == 0 && content != null) (content as @Composable BoxScope.() -> Unit)()
        }
    }
}
