// Compose foundation's fill modifiers under the shrunk name the lowered code uses.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** modifier.size(size). */
    @JvmStatic
    fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** modifier.width(width). */
    @JvmStatic
    fun d(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** modifier.height(height), a tool button's height. */
    @JvmStatic
    fun m(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** modifier.wrapContentHeight(), the tool row's height. */
    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}
