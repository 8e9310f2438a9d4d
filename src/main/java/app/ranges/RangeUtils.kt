package app.ranges

/** The trimmer's clamps: kotlin.ranges' coerceIn under the names app/carousel/DragHandler calls. */
object RangeUtils {
    fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    fun clampLong(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
