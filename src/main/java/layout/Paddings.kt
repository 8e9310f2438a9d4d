// Compose foundation's padding, offset, aspect ratio and spacer as the lowered screens call them
// (sizes in dp; a "Default" form takes the caller's defaults mask, one bit a value left at 0).
package layout

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.support.composeIn

object Paddings {
    /** Modifier.padding(all). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(start, top, end, bottom); mask bits 0-3 leave start, top, end, bottom at 0. */
    @JvmStatic
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier {
        fun at(bit: Int, value: Float) = if (mask and (1 shl bit) != 0) 0.dp else value.dp
        return modifier.padding(at(0, start), at(1, top), at(2, end), at(3, bottom))
    }

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** Modifier.padding(horizontal, vertical); mask bit 0 leaves horizontal, bit 1 vertical at 0. */
    @JvmStatic
    fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /** Modifier.padding(paddingValues). */
    @JvmStatic
    fun paddingValues(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)

    /** PaddingValues(horizontal, vertical); mask bit 0 leaves horizontal, bit 1 vertical at 0. */
    @JvmStatic
    fun paddingValuesOf(mask: Int, horizontal: Float, vertical: Float): PaddingValues =
        PaddingValues(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = composeIn(composer) { Spacer(modifier) }

    /** Modifier.offset { offset(density) }: [offset] gives the IntOffset. */
    @JvmStatic
    fun offset(modifier: Modifier, offset: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = offset as (Density) -> IntOffset
        return modifier.offset { block(this) }
    }

    /** Modifier.aspectRatio(ratio). */
    @JvmStatic
    fun aspectRatio(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** A window-insets padding, as a composed modifier ([factory] pads by the insets). */
    @JvmStatic
    fun insetsPadding(modifier: Modifier, inspectorInfo: Function1<*, *>, factory: Function3<*, *, *, *>): Modifier =
        ui.ModifierFactory.composed(modifier, inspectorInfo, factory)

    /** Modifier.padding(start, top, end, bottom) with its defaults mask (bits 0-3 leave a side at 0: PurchaseTextContent). */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        paddingDefault(modifier, start, top, end, bottom, mask)

    /** Modifier.padding(horizontal, vertical) with its defaults mask (SharedUtils' form of paddingSymmetricDefault). */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        paddingSymmetricDefault(modifier, horizontal, vertical, mask)

    /** Modifier.padding(start, top, end, bottom) with its defaults mask (SharedUtils' name). */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        paddingDefault(modifier, start, top, end, bottom, mask)

    /** Modifier.padding(all) (SharedUtils' name). */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = padding(modifier, all)

    /** PaddingValues(horizontal, vertical) with its defaults mask, vertical left at 0 (SharedUtils' form). */
    @JvmStatic
    fun paddingValues(horizontal: Float, mask: Int): PaddingValues = paddingValuesOf(mask, horizontal, 0f)
}
