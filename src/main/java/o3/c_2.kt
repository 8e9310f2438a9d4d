// Compose's alignments (Alignment.Companion) under the shrunk name the lowered code reads.
package o3

import androidx.compose.ui.Alignment

object c_2 {
    /** TopStart */
    @JvmField val a: Alignment = Alignment.TopStart

    /** Center */
    @JvmField val e: Alignment = Alignment.Center

    /** CenterEnd */
    @JvmField val f: Alignment = Alignment.CenterEnd

    /** CenterVertically */
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically

    /** Start */
    @JvmField val m: Alignment.Horizontal = Alignment.Start

    /** CenterHorizontally */
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally

    /** BottomStart */
    @JvmField val g: Alignment = Alignment.BottomStart
    /** Alignment.BottomCenter */
    @JvmField val h: Alignment = Alignment.BottomCenter

    /** Alignment.Top */
    @JvmField val j: Alignment.Vertical = Alignment.Top

    /** TopEnd */
    @JvmField val c: Alignment = Alignment.TopEnd

    /** BottomEnd */
    @JvmField val i: Alignment = Alignment.BottomEnd

    /** TopCenter */
    @JvmField val b: Alignment = Alignment.TopCenter

    /** CenterStart */
    @JvmField val d: Alignment = Alignment.CenterStart
}
