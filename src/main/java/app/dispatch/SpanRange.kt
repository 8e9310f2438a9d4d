/*
 * Exposes one group of a GroupTable as an Iterable that refuses to iterate once the table's
 * version differs from the captured one.
 */
package app.dispatch

import app.tooling.GroupNode

class SpanRange(
    val owner: GroupTable,
    val position: Int,
    val expectedVersion: Int,
) : GroupNode, Iterable<Any?> {
    /**
     * Returns an iterator over the elements of this object.
     */
    override fun iterator(): Iterator<Any?> {
        if (owner.version != expectedVersion) throwConcurrentModification()
        val startInt = position
        owner.checkGroup(startInt)
        val stackPointer = startInt + 1
        // Groups take five ints each; position 2 with a stored fourth int of 4 gives start 3 and
        // end 6.
        return TableIterator(owner, stackPointer, owner.groups[startInt * 5 + 3] + startInt)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is SpanRange) other.position == position && other.expectedVersion == expectedVersion && other.owner == owner
        else false
    }

    override fun hashCode(): Int {
        return owner.hashCode() * 31 + position
    }

}
