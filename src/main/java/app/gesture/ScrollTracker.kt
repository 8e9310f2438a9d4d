package app.gesture

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset

/** A scroll's axis ([orientation]) and direction ([reverseDirection]), as ScreenEventHandler kind 8 reads a drag on it. */
class ScrollTracker(@JvmField val orientation: Orientation, @JvmField val reverseDirection: Boolean) {
    fun axisValue(offset: Offset): Float = if (orientation == Orientation.Vertical) offset.y else offset.x

    fun applyDirection(value: Float): Float = if (reverseDirection) -value else value
}
