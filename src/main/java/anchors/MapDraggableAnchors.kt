/*
 * Stores a float position per key and answers lookups on it: a key's position, the lowest
 * position, the nearest key, or the nearest key on one side. A missing key or empty map yields NaN
 * or null.
 */
package anchors

class MapDraggableAnchors<T>(val anchors: Map<T, Float>) {
    fun positionOf(key: T): Float {
        return anchors[key] ?: Float.NaN
    }

    fun minPosition(): Float {
        return anchors.values.minOrNull() ?: Float.NaN
    }

    fun closestKey(position: Float): T? {
        return anchors.entries.minByOrNull { kotlin.math.abs(position - it.value) }?.key
    }

    fun closestKeyInDirection(position: Float, isUp: Boolean): T? {
        return anchors.entries.minByOrNull { entry ->
            val dist = if (isUp) entry.value - position else position - entry.value
            // Anchors on the wrong side count as infinitely far. Example: position 5 with anchors
            // 3 and 8 and isUp gives 8. If every anchor is on the wrong side, the first entry is
            // returned.
            if (dist < 0) kotlin.Float.POSITIVE_INFINITY else dist
        }?.key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int = anchors.hashCode() * 31
    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
