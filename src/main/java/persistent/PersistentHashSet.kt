/*
 * Exposes a read-only set whose size, membership and iteration are all read from node. Iteration
 * starts at owner and follows PersistentIterator's linked-element mode over node, and EMPTY is one
 * shared instance built from fixed values.
 */
package persistent

import kotlin.collections.n_2

internal class PersistentHashSet<E>(
    val owner: Any?,
    val ownerCopy: Any?,
    val node: f3.c_2<E, Any?>,
) : n_2<E>(0), d3.c_2<E> {

    override fun a(): Int {
        return node.c()
    }

    override fun contains(element: E): Boolean {
        return node.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentIterator(owner, node)
    }

    companion object {
        val EMPTY = PersistentHashSet<Any?>(h3.b_2.a, h3.b_2.a, f3.c_2.f as f3.c_2<Any?, Any?>)
    }
}
