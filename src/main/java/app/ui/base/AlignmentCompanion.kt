// Compose's alignments under the names the lowered layouts read (AlignmentCompanion.*).
package app.ui.base

import androidx.compose.ui.Alignment

object AlignmentCompanion {
    /** The alignment of a plain Box: TopStart. */
    @JvmField val boxAlignment: Alignment = Alignment.TopStart

    /** Alignment.Start (a column's children). */
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}
