// Compose's alignments under the names the lowered AI avatars result reads.
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
}
