// Compose foundation's size modifiers under the shrunk name the lowered layouts call, each a
// one-line call of the real one (sizes in dp).
package x1

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object p1_2 {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxHeight(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(dp). */
    @JvmStatic
    fun e(modifier: Modifier?, height: Float): Modifier = (modifier ?: Modifier).height(height.dp)

    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight); mask bit n leaves the n-th bound unspecified. */
    @JvmStatic
    fun i(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        modifier.sizeIn(
            if (mask and 1 != 0) Dp.Unspecified else minWidth.dp,
            if (mask and 2 != 0) Dp.Unspecified else minHeight.dp,
            if (mask and 4 != 0) Dp.Unspecified else maxWidth.dp,
            if (mask and 8 != 0) Dp.Unspecified else maxHeight.dp,
        )

    /** size(dp). */
    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.size(DpSize), the size packed as two floats (width in the high bits). */
    @JvmStatic
    fun k(size: Long): Modifier =
        Modifier.size(DpSize(Float.fromBits((size ushr 32).toInt()).dp, Float.fromBits(size.toInt()).dp))

    /** size(width, height). */
    @JvmStatic
    fun l(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** width(dp). */
    @JvmStatic
    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun o(modifier: Modifier, width: Int): Modifier = o(modifier, width.toFloat())

    /** wrapContentHeight(). */
    @JvmStatic
    fun q(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** heightIn(min, max); mask bit 1 leaves min unspecified, bit 2 max. */
    @JvmStatic
    fun b(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
        if (mask and 1 != 0) Dp.Unspecified else min.dp,
        if (mask and 2 != 0) Dp.Unspecified else max.dp,
    )

    /** defaultMinSize(minWidth, minHeight) in dp. */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)
}
