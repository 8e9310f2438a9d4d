package x2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/** A box's placement callback ([kind] 0): the box's coordinates go into [state] each time it is placed. */
class n2_2(private val state: MutableState<*>, private val kind: Int) : (LayoutCoordinates) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(coordinates: LayoutCoordinates) {
        (state as MutableState<Any?>).value = coordinates
    }
}
