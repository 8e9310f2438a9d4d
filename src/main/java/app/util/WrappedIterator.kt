/*
 * Adapts three kinds of source to one MutableIterator: an array iterator (kind 0), a
 * BuilderIterator over a map builder (kind 1), or an Enumeration (kind 2). The constructor fixes
 * kind, and every method switches on it to reach the matching source.
 */
package app.util

import markers.MappedMarker
import persistent.MapBuilder
import trie.BuilderIterator
import trie.EntriesNodeIterator
import trie.NodeIterator
import java.util.Enumeration

/**
 * Iterator over an array, the entries of a map builder or an [Enumeration], selected by [kind].
 */
class WrappedIterator : MutableIterator<Any?>, MappedMarker {
    @JvmField
    val kind: Int

    @JvmField
    val source: Any

    constructor(enumeration: Enumeration<*>) {
        kind = 2
        source = enumeration
    }

    constructor(array: Array<Any?>) {
        kind = 0
        source = array.iterator()
    }

    constructor(map: MapBuilder) {
        kind = 1
        // Eight EntriesNodeIterator instances are created up front and handed to BuilderIterator
        // along with the builder.
        val nodes = Array<NodeIterator>(8) { EntriesNodeIterator(this) }
        source = BuilderIterator(map, nodes)
    }

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> (source as Iterator<*>).hasNext()
            1 -> (source as BuilderIterator).hasNextElement
            else -> (source as Enumeration<*>).hasMoreElements()
        }
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> (source as Iterator<*>).next()
            1 -> (source as BuilderIterator).next()
            else -> (source as Enumeration<*>).nextElement()
        }
    }

    /**
     * Only the map builder source supports removal. Array and enumeration sources throw
     * UnsupportedOperationException.
     */
    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException()
            1 -> (source as BuilderIterator).remove()
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
