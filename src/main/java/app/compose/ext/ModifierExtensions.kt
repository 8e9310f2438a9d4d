package app.compose.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Modifier calls of the paywall entry under the tree's names. */
object ModifierExtensions {
    @JvmStatic
    fun scale(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)
}
