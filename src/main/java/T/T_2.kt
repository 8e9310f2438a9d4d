// Material 3's plain tooltip under the name home's lowered tooltip (MultiCaseLambda case 4) calls it by.
package T

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.dp
import app.support.colorOf
import app.support.composeIn

object T_2 {
    /**
     * [scope].PlainTooltip(modifier, caretSize, shape, contentColor, containerColor, tonalElevation, shadowElevation,
     * content), in the library's order: [content] drawn in [contentColor] on [containerColor] (both packed); a
     * specified [caretSize] is drawn as the library's caret of that size (material3 1.4 takes the caret as a shape).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        scope: l0_2, modifier: Modifier, caretSize: DpSize, shape: Shape, contentColor: Long, containerColor: Long,
        tonalElevation: Float, shadowElevation: Float, content: Any, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        scope.PlainTooltip(
            modifier = modifier, caretShape = if (caretSize.isSpecified) TooltipDefaults.caretShape(caretSize) else null, shape = shape, contentColor = colorOf(contentColor),
            containerColor = colorOf(containerColor), tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp,
            content = content as @Composable () -> Unit,
        )
    }
}
