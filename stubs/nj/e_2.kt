// Stands in for Firestore's BasePath (firebase-firestore is not on the class path): a path of
// segments, equal when the segments are; a (its segments), g (a segment) and b (append) under
// their shrunk names.
package nj

open class e_2(@JvmField val segments: List<String>) {
    val a: List<String> get() = segments

    fun g(index: Int): String = segments[index]

    /** This path followed by [other]'s segments, of this path's kind. */
    fun b(other: e_2): e_2 = create(segments + other.segments)

    protected open fun create(segments: List<String>): e_2 = e_2(segments)

    override fun equals(other: Any?): Boolean = other is e_2 && other.segments == segments

    override fun hashCode(): Int = segments.hashCode()
}
