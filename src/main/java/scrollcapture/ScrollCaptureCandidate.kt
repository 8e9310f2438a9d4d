package scrollcapture

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/** A vertically scrollable semantics node found for scroll capture: its [depth] below the root and its bounds in the window. */
class ScrollCaptureCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBoundsInWindow: IntRect,
    val coordinates: LayoutCoordinates,
)
