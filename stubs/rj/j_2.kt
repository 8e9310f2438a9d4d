// Stands in for Cloud Firestore's CustomClassMapper error path under its shrunk name (firebase-firestore is not
// served); d is the empty path.
package rj

class j_2 private constructor() {
    companion object {
        @JvmField
        val d = j_2()
    }
}
