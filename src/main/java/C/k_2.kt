// Compose foundation's vertical arrangement (Arrangement.Top) under the shrunk name the lowered columns read.
package C

import androidx.compose.foundation.layout.Arrangement

object k_2 {
    @JvmField
    val b: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Center, the tool row's arrangement. */
    @JvmField
    val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** Arrangement.spacedBy(space dp). */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(space))
}
