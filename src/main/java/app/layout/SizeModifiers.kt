// Compose foundation's size modifiers under the names the lowered layouts call, each a one-line
// call of the real one (sizes in dp).
package app.layout

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SizeModifiers {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    @JvmField
    val FillMaxSize: Modifier = fillMaxSize

    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** defaultMinSize(minWidth, minHeight); NaN leaves a bound unspecified. */
    @JvmStatic
    fun minSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight); mask bit n leaves the n-th bound unspecified. */
    @JvmStatic
    fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        x1.p1_2.i(modifier, minWidth, minHeight, maxWidth, maxHeight, mask)

    /** fillMaxSize(fraction). */
    @JvmStatic
    fun fillMax(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
}
