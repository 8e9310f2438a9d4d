// The colours PurchaseTextContent reads under this name, packed.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValues {
    /** The paywall's section titles (on its white ground). */
    @JvmField val titleColor: Long = Color.Black.value.toLong()
    /** Behind the photo in the sharpen, smooth and blur screens (ToggleGroupContent), as the written tool screens draw it. */
    @JvmField val backdrop: Long = Color.Black.value.toLong()
}
