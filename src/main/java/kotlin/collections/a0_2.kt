// Kotlin's collection helper (CollectionsKt) under the shrunk name the lowered code calls.
package kotlin.collections

object a0_2 {
    /** collectionSizeOrDefault: the size of a collection, else [default]. */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
