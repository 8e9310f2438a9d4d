// Stands in for Firestore's BasePath (firebase-firestore is not on the class path): a path of
// segments, equal when the segments are.
package nj

open class e_2(@JvmField val segments: List<String>) {
    override fun equals(other: Any?): Boolean = other is e_2 && other.segments == segments

    override fun hashCode(): Int = segments.hashCode()
}
