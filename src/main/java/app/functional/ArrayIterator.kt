/*
 * Walks one of several containers with a single cursor, position, and the kind fixed at
 * construction decides how source is cast and read. The typed constructors pick the kind for
 * object and primitive arrays. The sequence constructor also starts position at the sequence
 * count, so that kind counts down instead of up. hasNext and next re-cast source on every call, so
 * a kind that does not match the source type fails with ClassCastException. Byte, int, long and
 * short arrays yield their elements as unsigned values.
 */
package app.functional

import buffers.ItemBuffer
import buffers.ItemSequence
import collection.IndexedCollection
import kotlin.collections.c_2

// kind selects how source is walked: object, byte, int, long and short arrays,
// an item sequence, a list or an indexed collection.
open class ArrayIterator(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
) : Iterator<Any?> {
    /**
     * For the forward kinds this is the index of the next element; for kind 1 it is the number of
     * items still to return.
     */
    @JvmField
    var position: Int = 0

    constructor(array: Array<*>) : this(0, array)

    constructor(array: ByteArray) : this(3, array)

    constructor(array: IntArray) : this(4, array)

    constructor(array: LongArray) : this(5, array)

    constructor(array: ShortArray) : this(6, array)

    constructor(sequence: ItemSequence) : this(1, sequence) {
        // Kind 1 counts down from here, and iteration ends when position reaches 0.
        position = sequence.count
    }

    override fun hasNext(): Boolean =
        when (kind) {
            0 -> position < (source as Array<*>).size
            1 -> position > 0
            2 -> position < (source as c_2<*>).a()
            3 -> position < (source as ByteArray).size
            4 -> position < (source as IntArray).size
            5 -> position < (source as LongArray).size
            6 -> position < (source as ShortArray).size
            else -> position < (source as IndexedCollection).count()
        }

    override fun next(): Any? =
        when (kind) {
            0 ->
                try {
                    (source as Array<*>)[position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Undoing the increment leaves position at the array size after a failed call,
                    // so hasNext stays false.
                    position--
                    throw NoSuchElementException(e.message)
                }
            1 -> {
                val buffer: ItemBuffer = source as ItemSequence
                // Example: count 3 and position 3 give index 0, then position 2 gives index 1, so
                // items are read front to back.
                val remaining = position--
                val index = buffer.count - remaining
                buffer.items[index]
            }
            2 -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val index = position++
                (source as c_2<*>).get(index)
            }
            3 -> {
                val index = position
                val array = source as ByteArray
                // The bound is checked before position moves, so a failed call leaves the cursor
                // unchanged; the int, long and short kinds work the same way.
                if (index >= array.size) {
                    throw NoSuchElementException(position.toString())
                }
                position = index + 1
                // toUByte reinterprets the bits, so a stored -1 is returned as 255.
                array[index].toUByte()
            }
            4 -> {
                val index = position
                val array = source as IntArray
                if (index >= array.size) {
                    throw NoSuchElementException(position.toString())
                }
                position = index + 1
                array[index].toUInt()
            }
            5 -> {
                val index = position
                val array = source as LongArray
                if (index >= array.size) {
                    throw NoSuchElementException(position.toString())
                }
                position = index + 1
                array[index].toULong()
            }
            6 -> {
                val index = position
                val array = source as ShortArray
                if (index >= array.size) {
                    throw NoSuchElementException(position.toString())
                }
                position = index + 1
                array[index].toUShort()
            }
            else -> {
                // Position advances before the read, and this branch has no bound check.
                val index = position++
                (source as IndexedCollection).valueAt(index)
            }
        }
}
