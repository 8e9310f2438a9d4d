package app.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The trimmer's time label's placement (StatusLabelContent, kind 0): its placed height into [target], which the
 * player box (PlayerBoxContent's overlay height) reads to keep the label inside.
 */
class PlacementCallback(private val target: MutableIntState, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        target.intValue = coordinates.size.height
    }
}
