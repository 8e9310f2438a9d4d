// Compose foundation's fill modifiers under the shrunk name the lowered code uses.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object d_2 {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
