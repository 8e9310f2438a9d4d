// Compose's alignments under the names the lowered home tool tiles read (AlignmentCompanion.TopStart).
package ui

import androidx.compose.ui.Alignment

object AlignmentCompanion {
    @JvmField val TopStart: Alignment = Alignment.TopStart
}
