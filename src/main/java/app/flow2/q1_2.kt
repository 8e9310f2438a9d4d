// A text field's scroll position along its orientation (restored from a saved list), under the shrunk name the tree uses.
package app.flow2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

class q1_2(@JvmField val orientation: Orientation, initial: Float) {
    var offset by mutableFloatStateOf(initial)
}
