// Compose's alignments under the names the lowered home tool tiles and ComposeBlockLambda read.
package ui

import androidx.compose.ui.Alignment

object AlignmentCompanion {
    @JvmField val TopStart: Alignment = Alignment.TopStart

    /** The same alignments under the names ComposeBlockLambda reads (Default: a Box's, TopStart). */
    @JvmField val Default: Alignment = Alignment.TopStart
    @JvmField val Center: Alignment = Alignment.Center
    /** What ComposeBlockLambda hands its column policy (RowLayoutFactory) under this name: the column's centred alignment. */
    @JvmField val CenterVertically: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
}
