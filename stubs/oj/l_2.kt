// Stands in for Cloud Firestore's PatchMutation under its shrunk name (firebase-firestore is not served): the
// document [a], the values [b] of the fields in the mask [c], its precondition [d] and field transforms [e]
// (pairs of a path and an array union, ij.k).
package oj

class l_2(
    @JvmField val a: nj.DocumentKey,
    @JvmField val b: nj.l_2,
    @JvmField val c: f_2,
    @JvmField val d: m_2,
    @JvmField val e: List<Any>,
) {
    /** The document after the patch: each masked field set from [b] (removed when [b] lacks it), then the transforms. */
    fun applyTo(current: nj.l_2?): nj.l_2 {
        val document = current?.copy() ?: nj.l_2()
        for (path in c.a) {
            path as nj.j_2
            val value = b.f(path)
            if (value == null) document.remove(path) else document.g(path, value)
        }
        for (transform in e) {
            val (path, union) = transform as Pair<*, *>
            path as nj.j_2
            val array = (document.f(path) as? List<*>).orEmpty()
            document.g(path, array + (union as ij.k).elements.filter { it !in array })
        }
        return document
    }
}
