// Stands in for Cloud Firestore's CustomClassMapper under its shrunk name (firebase-firestore is not served):
// serialize (b) keeps the plain values a write may hold (text, numbers, booleans, lists, maps, field values).
package rj

object k {
    @JvmStatic
    fun b(value: Any?, path: j_2): Any? = when (value) {
        null, is String, is Number, is Boolean, is ij.k, is ij.l_2 -> value
        is List<*> -> value.map { b(it, path) }
        is Map<*, *> -> value.mapValues { b(it.value, path) }
        else -> throw IllegalArgumentException("No properties to serialize found on class ${value.javaClass.name}")
    }
}
