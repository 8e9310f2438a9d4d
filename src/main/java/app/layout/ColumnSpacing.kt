// Compose foundation's padding and spacer under the names the lowered layouts call, each a
// one-line call of the real one (sizes in dp).
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ColumnSpacing {
    @JvmStatic
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = x1.d_2.w(modifier, horizontal, vertical)

    /** padding(horizontal, vertical); mask bit 1 leaves horizontal at 0, bit 2 vertical. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        x1.d_2.x(modifier, horizontal, vertical, mask)

    /** padding(start, top, end, bottom); mask bit n leaves the n-th side at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        x1.d_2.z(modifier, start, top, end, bottom, mask)

    @JvmStatic
    fun paddingFrom(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        x1.d_2.x(modifier, horizontal, vertical, mask)

    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        x1.d_2.z(modifier, start, top, end, bottom, mask)

    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = x1.d_2.e(composer, modifier)

    /** padding(horizontal, vertical), as ToggleGroupContent calls it. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = x1.d_2.w(modifier, horizontal, vertical)

    @JvmStatic
    fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        x1.d_2.z(modifier, start, top, end, bottom, mask)

    /** Spacer(modifier), as ComposeBlockLambda calls it. */
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) = spacer(composer, modifier)

    /** padding(all). */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun paddingCustom(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom); mask bit n leaves the n-th side at 0. */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        x1.d_2.z(modifier, start, top, end, bottom, mask)

    /** PaddingValues(horizontal, vertical); mask bit 1 leaves horizontal at 0, bit 2 vertical. */
    @JvmStatic
    fun paddingSpec(mask: Int, horizontal: Float, vertical: Float): PaddingValues =
        PaddingValues((if (mask and 1 != 0) 0f else horizontal).dp, (if (mask and 2 != 0) 0f else vertical).dp)

    @JvmStatic
    fun paddingValues(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** The width-to-height ratio of a box that fills the width (aspectRatio; the preset preview's 3:4). */
    @JvmStatic
    fun weight(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    @JvmStatic
    fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        x1.d_2.x(modifier, horizontal, vertical, mask)

    /** offset { } (the offset a function of the density gives), as the trimmer's time label (StatusLabelContent) calls it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun offset(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset)

    /** padding(horizontal, vertical) in whole dp, as the trimmer's time label (StatusLabelContent) calls it. */
    @JvmStatic
    fun spaced(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)
}
