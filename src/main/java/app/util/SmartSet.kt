/*
 * Stores a set in the cheapest form for its size. With count 0 elements is null, with 1 it is the
 * element itself, with 2 to 4 an Array, and from 5 on a LinkedHashSet that keeps insertion order.
 * add promotes between forms and increments count only on a real insertion. contains and iterator
 * choose their strategy from count alone, so count and elements must always change together.
 */
package app.util

import iterators.SingleValueIterator
import java.util.AbstractSet
import java.util.Arrays
import java.util.Collections

/**
 * Set that keeps a single element inline, two to four elements in an array
 * and larger contents in a LinkedHashSet.
 */
class SmartSet : AbstractSet<Any?>() {
    @JvmField
    var elements: Any? = null

    @JvmField
    var count: Int = 0

    companion object {
        const val EMPTY_KIND = 0
    }

    override fun add(element: Any?): Boolean {
        val kind = count
        when {
            // Null is stored like any other element, so count, not elements, tells an empty set
            // from one holding null.
            kind == EMPTY_KIND -> elements = element
            kind == 1 -> {
                if (elements == element) return false
                elements = arrayOf(elements, element)
            }
            kind < 5 -> {
                val array = elements as Array<Any?>
                if (array.contains(element)) return false

                // Adding a fifth element promotes the array to a LinkedHashSet. Otherwise the
                // array grows by one slot, for example from size 2 to 3, with the new element
                // placed last.
                val newArray: Any = when (count) {
                    4 -> linkedSetOf(*array).apply {
                        add(element)
                    }
                    else -> Arrays.copyOf(array, count + 1).apply {
                        set(lastIndex, element)
                    }
                }
                this.elements = newArray
            }
            else -> {
                if (!(elements as MutableSet<Any?>).add(element)) return false
            }
        }
        // Reached only after an actual insertion, because duplicates return false earlier.
        count++
        return true
    }

    override fun clear() {
        elements = null
        count = 0
    }

    override val size: Int
        get() = count

    override fun contains(element: Any?): Boolean {
        val kind = count
        return when {
            kind == EMPTY_KIND -> false
            kind == 1 -> elements == element
            kind < 5 -> {
                (elements as Array<Any?>).contains(element)
            }
            else -> (elements as Set<Any?>).contains(element)
        }
    }

    override fun iterator(): MutableIterator<Any?> {
        val kind = count
        return when {
            kind == EMPTY_KIND -> Collections.emptySet<Any?>().iterator()
            kind == 1 -> SingleValueIterator(1, elements)
            // Array contents are iterated through WrappedIterator, whose remove throws
            // UnsupportedOperationException for arrays.
            kind < 5 -> WrappedIterator(elements as Array<Any?>)
            else -> {
                val set = elements as MutableSet<Any?>
                val iterator = set.iterator()
                object : MutableIterator<Any?> {
                    override fun hasNext(): Boolean = iterator.hasNext()
                    override fun next(): Any? = iterator.next()
                    // Removing through the set iterator lowers count. Below five, it demotes
                    // elements back to a single value or an array, so removing one of five leaves
                    // a four-element array.
                    override fun remove() {
                        iterator.remove()
                        count--
                        if (count < 5) elements = when (count) {
                            EMPTY_KIND -> null
                            1 -> set.first()
                            else -> set.toTypedArray()
                        }
                    }
                }
            }
        }
    }
}
