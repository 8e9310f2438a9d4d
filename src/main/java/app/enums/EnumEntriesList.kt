/*
 * Presents an array of enum constants as a read-only, serializable list that answers membership
 * and position queries in constant time through each constant's ordinal, without scanning.
 */
package app.enums

import java.io.Serializable

import kotlin.collections.AbstractList

class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        // Matches only when the array holds this exact instance at its ordinal slot, so an array
        // that is not in ordinal order reports its misplaced constants as absent.
        return ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element) {
            return ordinal
        }
        return -1
    }

    override fun lastIndexOf(element: T): Int {
        val ordinal = element.ordinal
        if (ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element) {
            return ordinal
        }
        return -1
    }
}
