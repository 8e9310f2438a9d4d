// Compose's content scale under the name the lowered AI avatars result calls.
package measure

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    /** The whole picture fitted into its box. */
    @JvmField val imageScale: ContentScale = ContentScale.Fit

    /** The picture filling its box, cropped. */
    @JvmField val crop: ContentScale = ContentScale.Crop
}
