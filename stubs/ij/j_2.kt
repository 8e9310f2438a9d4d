// Stands in for Cloud Firestore's public FieldPath under its shrunk name (firebase-firestore is not served): [a] is
// its internal path (nj.j_2); a(path) is fromDotSeparatedPath.
package ij

class j_2 private constructor(@JvmField val a: nj.j_2) {
    companion object {
        @JvmStatic
        fun a(path: String): j_2 = j_2(nj.j_2(path.split('.')))
    }
}
