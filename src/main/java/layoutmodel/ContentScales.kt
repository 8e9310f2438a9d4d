package layoutmodel

import androidx.compose.ui.layout.ContentScale

/** Compose's ContentScale.Crop under the name SharedUtils reads. */
object ContentScales {
    @JvmField val CROP: ContentScale = ContentScale.Crop
}
