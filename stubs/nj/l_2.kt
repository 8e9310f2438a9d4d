// Stands in for Cloud Firestore's ObjectValue (firebase-firestore is not served): a document's fields, nested maps
// of plain values; f gets and g sets the value at a path.
package nj

class l_2 {
    private val fields = LinkedHashMap<String, Any?>()

    /** The value at [path], null when absent. */
    fun f(path: j_2): Any? =
        path.a.fold(fields as Any?) { value, segment -> (value as? Map<*, *>)?.get(segment) ?: return null }

    /** Sets [value] at [path], making the maps on the way. */
    fun g(path: j_2, value: Any?) {
        parentOf(path)[path.a.last()] = value
    }

    /** Removes the value at [path]. */
    fun remove(path: j_2) {
        parentOf(path).remove(path.a.last())
    }

    fun copy(): l_2 = l_2().also { it.fields.putAll(deepCopy(fields)) }

    @Suppress("UNCHECKED_CAST")
    private fun parentOf(path: j_2): MutableMap<String, Any?> =
        path.a.dropLast(1).fold(fields as MutableMap<String, Any?>) { map, segment ->
            map[segment] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { map[segment] = it }
        }

    private fun deepCopy(map: Map<String, Any?>): LinkedHashMap<String, Any?> =
        LinkedHashMap<String, Any?>().also { copy ->
            @Suppress("UNCHECKED_CAST")
            map.forEach { (key, value) -> copy[key] = if (value is Map<*, *>) deepCopy(value as Map<String, Any?>) else value }
        }
}
