// An R8 merge of small holders built from a value and their kind: kind 7 is Firestore's parse accumulator of a
// write (UserDataUpload builds it with 3, an update): c gathers the field mask's paths, d the field transforms.
package app.media.parse

class p1_2(@JvmField val a: Int, kind: Int) {
    @JvmField
    val c: Any? = if (kind == 7) HashSet<Any>() else null

    @JvmField
    val d: Any? = if (kind == 7) ArrayList<Any>() else null
}
