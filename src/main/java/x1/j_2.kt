// Compose foundation's arrangements under the shrunk name the lowered layouts read.
package x1

import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

object j_2 {
    /** Arrangement.Start */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top */
    @JvmField val b: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.SpaceBetween */
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Arrangement.spacedBy([space] dp) */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.Center */
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** Arrangement.spacedBy([space] dp, [alignment]) */
    @JvmStatic
    fun h(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)
}
