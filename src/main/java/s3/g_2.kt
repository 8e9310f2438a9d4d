// Compose's draw modifiers under the shrunk name the lowered code calls.
package s3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape

object g_2 {
    /** alpha(value) */
    @JvmStatic
    fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** clip(shape) */
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** shadow(elevation, shape): bit 1 of [mask] is the default shape (rectangle). */
    @JvmStatic
    fun i(modifier: Modifier, elevation: Float, shape: Shape?, mask: Int): Modifier =
        modifier.shadow(
            androidx.compose.ui.unit.Dp(elevation),
            if (mask and 2 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape,
        )
}
