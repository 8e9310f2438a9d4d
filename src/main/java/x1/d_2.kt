// Compose foundation's padding, spacer, offset, aspect-ratio and intrinsic-size layout calls under
// the shrunk name the lowered layouts call, each a one-line call of the real one (sizes in dp).
package x1

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.support.composeIn

object d_2 {
    /** PaddingValues(start, top, end, bottom); mask bit n leaves the n-th side at 0. */
    @JvmStatic
    fun d(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues = PaddingValues(
        if (mask and 1 != 0) 0.dp else start.dp,
        if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp,
        if (mask and 8 != 0) 0.dp else bottom.dp,
    )

    /**
     * PaddingValues(horizontal, vertical) in its defaults form: bit 1 of [mask] leaves horizontal at 0, bit 2
     * vertical (SupportUtils.IntentListScreen's rows pass mask 2: a horizontal padding alone).
     */
    @JvmStatic
    fun b(mask: Float, horizontal: Float, vertical: Float): PaddingValues = PaddingValues(
        if (mask.toInt() and 1 != 0) 0.dp else horizontal.dp,
        if (mask.toInt() and 2 != 0) 0.dp else vertical.dp,
    )

    /** Spacer(modifier). */
    @JvmStatic
    fun e(composer: Composer, modifier: Modifier) = composeIn(composer) { Spacer(modifier) }

    /** aspectRatio(ratio). */
    @JvmStatic
    fun g(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** width(IntrinsicSize). */
    @JvmStatic
    fun C(modifier: Modifier, size: IntrinsicSize): Modifier = modifier.width(size)

    /** height(IntrinsicSize). */
    @JvmStatic
    fun m(modifier: Modifier, size: IntrinsicSize): Modifier = modifier.height(size)

    /** offset { block(density) }. */
    @JvmStatic
    fun q(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.offset(uncheckedCast<Density.() -> IntOffset>(block))

    /** padding(paddingValues). */
    @JvmStatic
    fun u(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(all). */
    @JvmStatic
    fun v(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun v(modifier: Modifier, all: Int): Modifier = v(modifier, all.toFloat())

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun w(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun w(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = w(modifier, horizontal.toFloat(), vertical.toFloat())

    /** padding(horizontal, vertical); mask bit 1 leaves horizontal at 0, bit 2 vertical. */
    @JvmStatic
    fun x(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        w(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    /** padding(horizontal, vertical) with the horizontal padding as an Int; mask bit 1 leaves it at 0, bit 2 vertical. */
    @JvmStatic
    fun x(modifier: Modifier, horizontal: Int, vertical: Float, mask: Int): Modifier = x(modifier, horizontal.toFloat(), vertical, mask)

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun y(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom); mask bit n leaves the n-th side at 0. */
    @JvmStatic
    fun z(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = y(
        modifier,
        if (mask and 1 != 0) 0f else start,
        if (mask and 2 != 0) 0f else top,
        if (mask and 4 != 0) 0f else end,
        if (mask and 8 != 0) 0f else bottom,
    )

    /** BoxWithConstraints(modifier, contentAlignment) { content }; mask bit 2 is the default TopStart. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier?, alignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int) {
        // A plain JVM cast: the lowered callers pass a ComposableLambda, which Kotlin's `as` to a function
        // type rejects (its arity check counts it as a Function2).
        val body: @Composable BoxWithConstraintsScope.() -> Unit = uncheckedCast(content)
        val contentAlignment = if (mask and 2 != 0 || alignment == null) Alignment.TopStart else alignment
        composeIn(composer) { BoxWithConstraints(modifier ?: Modifier, contentAlignment, false, body) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any): T = value as T

    /** Modifier.composed(inspectorInfo, factory): [factory] is a lowered composable Modifier.() -> Modifier. */
    @JvmStatic
    fun D(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(inspectorInfo, uncheckedCast<@Composable Modifier.() -> Modifier>(factory))

    /** Modifier.navigationBarsPadding(): the picker sheet keeps clear of the navigation bar drawn over it from SDK 35 (edge to edge). */
    @JvmStatic
    fun p(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
