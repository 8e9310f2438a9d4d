// Compose's alignments under the names the lowered AI avatars result reads.
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val bottomStart: Alignment = Alignment.BottomStart
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val topEnd: Alignment = Alignment.TopEnd
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    /** Home's bottom bar box (app.home2.HomeContent): its content's alignment, and the Me tooltip's corner. */
    @JvmField val contentAlignment: Alignment = Alignment.TopStart
    @JvmField val badgeAlignment: Alignment = Alignment.TopEnd
    /** The tools' brush indicator at the image's left edge (ToggleGroupContent). */
    @JvmField val centerStart: Alignment = Alignment.CenterStart
    /** The same alignments under the names SharedUtils reads. */
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val CENTER_START: Alignment = Alignment.CenterStart
    @JvmField val CENTER_END: Alignment = Alignment.CenterEnd
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val TOP_END: Alignment = Alignment.TopEnd
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
}
