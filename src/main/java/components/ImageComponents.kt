// The app's image composables the lowered code calls as ImageComponents.*.
package components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.support.composeIn

object ImageComponents {
    /**
     * The bitmap in [modifier]'s bounds with [contentScale], [alpha] and [colorFilter]. The default bits
     * count Image's seven parameters (the alignment, bit 3, is never passed: always centred): 2 no
     * description, 4 ContentScale.Fit, 5 full alpha, 6 no filter.
     */
    @JvmStatic
    fun BitmapImage(
        bitmap: ImageBitmap, modifier: Modifier, contentDescription: String?, contentScale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        Image(
            // The tree's v3.e_2 wraps Compose's Android bitmap, which the canvas must be handed itself to draw it.
            if (bitmap is v3.e_2) bitmap.bitmap.asImageBitmap() else bitmap,
            if (defaults and 4 != 0) null else contentDescription,
            modifier,
            contentScale = if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
            alpha = if (defaults and 32 != 0) 1f else alpha,
            colorFilter = if (defaults and 64 != 0) null else colorFilter,
        )
    }
}
