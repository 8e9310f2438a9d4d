// Material 3's plain tooltip under the name the lowered preset tooltip calls (ComposeBlockLambda kind 9).
package tooltip

import androidx.compose.material3.PlainTooltip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.support.colorOf
import app.support.composeIn

object SurfaceComposable {
    /**
     * [scope].PlainTooltip(modifier, maxWidth, shape, contentColor, containerColor, tonalElevation, shadowElevation,
     * content) (the library's newer order, material3 1.4's; no caret): [content] drawn in [contentColor] on
     * [containerColor] (both packed), at most [maxWidth] wide.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Surface(
        scope: TooltipBoxScope, modifier: Modifier, maxWidth: Float, shape: Shape, contentColor: Long, containerColor: Long,
        tonalElevation: Float, shadowElevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        scope.PlainTooltip(
            modifier = modifier, maxWidth = maxWidth.dp, shape = shape, contentColor = colorOf(contentColor),
            containerColor = colorOf(containerColor), tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp,
            content = content as @Composable () -> Unit,
        )
    }
}
