// The app's image of a held bitmap, under the name the lowered AI avatars result calls.
package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.support.composeIn
import app.ui.misc.ValueHolder

object FallbackImages {
    /**
     * The bitmap [image] holds (an ImageBitmap or an Android Bitmap), fitted into [modifier] (the whole box when
     * null), its corners rounded by [cornerRadius] dp (none at 0).
     */
    @JvmStatic
    fun show(modifier: Modifier?, image: ValueHolder, cornerRadius: Float, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            Image(
                image.bitmap, null,
                (modifier ?: Modifier.fillMaxSize()).clip(RoundedCornerShape(cornerRadius.dp)),
                contentScale = ContentScale.Fit,
            )
        }
}
