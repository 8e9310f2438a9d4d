package H

import androidx.compose.foundation.gestures.Orientation

/**
 * A drag along one axis (shrunk name): [k] holds the axis ([Axis.e]), [o] the drag's offset as two
 * Float bit patterns (x in the high 32 bits, y in the low 32), [p] whether the drag runs reversed.
 */
class e_2(private val axis: Axis, private val offset: Long, private val reversed: Boolean) {
    class Axis(@JvmField val e: Orientation)

    fun k(): Axis = axis

    fun o(): Long = offset

    fun p(): Boolean = reversed
}
