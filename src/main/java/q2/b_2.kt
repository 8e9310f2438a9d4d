package q2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The text-measure settings PurchaseUi.obtainTextMeasureCache hands out and reuses: [a] the layout direction,
 * [b] the style resolved for it, [c] the density, [d] the font resolver; [h] the one made last.
 */
class b_2(
    @JvmField val a: LayoutDirection,
    @JvmField val b: TextStyle,
    @JvmField val c: Density,
    @JvmField val d: FontFamily.Resolver,
) {
    companion object {
        @JvmField
        var h: b_2? = null
    }
}
