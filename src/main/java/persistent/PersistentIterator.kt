/*
 * One iterator class with four modes, chosen by the constructor. Kind 0 walks a set's elements as
 * a chain linked through a map of SetEntry values. Kinds 1 and 2 delegate to an i_2 built at
 * construction from their owner. Kind 3 pulls values from a generator's two functions. The fields
 * current, source and index mean different things in each mode, so every method branches on kind
 * first, and only kinds 1 and 2 support remove.
 */
package persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException
import l1.h0_2
import l1.i0
import l1.l0_2
import l1.m0_2
import lq.h_2
import lq.i_2
import lq.k

internal class PersistentIterator<T> : MutableIterator<T> {
    // 0: walks the linked elements of a set, 1 and 2: backed by a sequence iterator, 3: generator
    val kind: Int
    var current: Any? = null
    val source: Any
    var index = 0

    constructor(current: Any?, map: Map<*, *>) {
        kind = 0
        this.current = current
        source = map
    }

    constructor(generator: h_2<*>) {
        kind = 3
        source = generator
        // Index -2 means nothing has been fetched yet, so the first advance calls c instead of b.
        index = -2
    }

    constructor(owner: m0_2<*, *>) {
        kind = 2
        source = owner
        index = -1
        current = k.a(l0_2(owner, this, null))
    }

    constructor(owner: i0) {
        kind = 1
        source = owner
        index = -1
        current = k.a(h0_2(owner, this, null))
    }

    /**
     * Example: from index -2, c() yields v and index becomes 1. next then sets index to -1, so the
     * following advance passes v to b, and a null result sets index to 0, which ends iteration.
     */
    private fun advance() {
        val d = source as h_2<Any>
        current =
            if (this.index == -2) d.c.invoke() else d.b.invoke(this.current!!)
        index = if (current == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        return when (kind) {
            // Index counts the elements already returned, so iteration stops after exactly
            // source.size steps.
            0 -> index < (source as Map<*, *>).size
            1, 2 -> (current as i_2<*>).hasNext()

            else -> {
                if (index < 0) advance()
                index == 1
            }
        }
    }

    override fun next(): T {
        return when (kind) {
            0 -> {
                if (!hasNext()) throw NoSuchElementException()
                val next = current
                // Each element is a key in source whose SetEntry links to the next element. A key
                // whose hash changed can't be found, so the walk throws instead of stopping
                // silently.
                index++
                val setEntry = (source as Map<*, *>)[next]
                    ?: throw ConcurrentModificationException("Hash code of an element ($next) has changed after it was added to the persistent set.")
                current = (setEntry as SetEntry<*>).next
                next as T
            }

            1, 2 -> (current as i_2<T>).next()

            else -> {
                if (index < 0) advance()
                if (index == 0) throw NoSuchElementException()
                val current = current!!
                index = -1
                current as T
            }
        }
    }

    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            1 -> {
                // Index -1 means there is nothing to remove. After the index is passed to the
                // owner's b, it resets to -1, so a second remove without a new next does nothing.
                val removeIndex = this.index
                if (removeIndex != -1) {
                    (source as i0).b.h(removeIndex)
                    index = -1
                }
            }

            2 -> {
                val removeIndex = this.index
                if (removeIndex != -1) {
                    (source as m0_2<*, *>).b.m(removeIndex)
                    index = -1
                }
            }

            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
