// Stands in for Firestore's FieldPath (firebase-firestore is not on the class path); c is the
// empty path.
package nj

class j_2(segments: List<String>) : e_2(segments) {
    override fun create(segments: List<String>): e_2 = j_2(segments)

    companion object {
        @JvmField
        val c = j_2(emptyList())
    }
}
