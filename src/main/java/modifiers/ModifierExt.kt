package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Modifier.scale under the merged nav renderer's name. */
object ModifierExt {
    @JvmStatic
    fun scale(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)
}
