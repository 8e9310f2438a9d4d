// Guava's ImmutableList factory under the shrunk name the tree calls.
package th

import com.google.common.collect.ImmutableList

object i0 {
    /** ImmutableList.of(element) */
    @JvmStatic
    fun <E : Any> s(element: E): ImmutableList<E> = ImmutableList.of(element)
}
