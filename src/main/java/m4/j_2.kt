// The shrunk name under which the tree's screens read Compose's content scales (ContentScale.Companion).
package m4

import androidx.compose.ui.layout.ContentScale

object j_2 {
    /** Crop, as the preset preview card fills its image */
    @JvmField val a: ContentScale = ContentScale.Crop

    @JvmField val b: ContentScale = ContentScale.Crop
    @JvmField val c: ContentScale = ContentScale.Crop

    /** FillBounds */
    @JvmField val d: ContentScale = ContentScale.FillBounds
}
