// Compose's alignments under the names the lowered layouts read (AlignmentCompanion.*).
package app.ui.base

import androidx.compose.ui.Alignment

object AlignmentCompanion {
    /** The alignment of a plain Box: TopStart. */
    @JvmField val boxAlignment: Alignment = Alignment.TopStart

    /** Alignment.Start (a column's children). */
    @JvmField val start: Alignment.Horizontal = Alignment.Start

    /** Alignment.TopStart, as the trimmer's time label (StatusLabelContent) reads it. */
    @JvmField val topStart: Alignment = Alignment.TopStart
}
