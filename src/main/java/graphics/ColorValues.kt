// The colours PurchaseTextContent reads under this name, packed.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValues {
    /** The paywall's section titles (on its white ground). */
    @JvmField val titleColor: Long = Color.Black.value.toLong()
    /** Behind the photo in the sharpen, smooth and blur screens (ToggleGroupContent), as the written tool screens draw it. */
    @JvmField val backdrop: Long = Color.Black.value.toLong()

    /**
     * The theme's surface (a card's or a dialog's ground): the first commit's colour scheme (app/ui/theme/ThemePreview)
     * sets it to 0xFF121212.
     */
    @JvmField val Surface: Long = Color(0xFF121212).value.toLong()
    /**
     * The theme's primary (an icon's tint on the surface, a tooltip's ground). The first commit's scheme reads it from
     * app.ui.theme.Palette.primary, which no file declares; the app's accent, which the written screens draw, stands for it.
     */
    @JvmField val Primary: Long = theme.AccentColor.value.toLong()

    /** [color] (packed) with its alpha set to [alpha]. */
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
