// Stands in for Cloud Firestore's DocumentSnapshot under its shrunk name (firebase-firestore is not served): the
// document [c] (null when none is stored) and get(field) as a.
package ij

class g_2(@JvmField val c: nj.MutableDocument?) {
    /** get(field): the value at the dot-separated [field], null when absent. */
    fun a(field: String): Any? = c?.e?.f(j_2.a(field).a)
}
