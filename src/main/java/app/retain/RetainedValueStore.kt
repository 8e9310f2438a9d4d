package app.retain

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap

class RetainedValueStore : RetainedValuesStore {
    /**
     * A new store starts in the retaining state, with nothing hit or retained and an empty map.
     */
    override var isHit: Boolean = false
    override var isRetaining: Boolean = true
    override var isRetained: Boolean = false
    override val values: MutableScatterMap<Any, Any?> = MutableScatterMap()

    override fun clearUnused() {
        // Visits every stored value, including those grouped in a list, before the map is emptied
        values.forEachValue { value ->
            if (value is MutableObjectList<*>) {
                value.forEach { }
            }
        }
        values.clear()
    }
}
