/*
 * Identifies a frame by group key and optional group offset, with equality, hashing and text built
 * from just those two values.
 */
package app.util2

import eldelin.o_2

// The source information is not kept; it always reads as null.
internal class ComposeStackTraceFrame(
    val groupKey: Int,
    sourceInfo: o_2?,
    val groupOffset: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComposeStackTraceFrame) {
            return false
        }
        if (groupKey != other.groupKey) {
            return false
        }
        // Offsets compare by value and null equals only null, so offset 0 differs from no offset.
        if (groupOffset != other.groupOffset) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Mixes in 0 between key and offset; key 1 with a null offset gives (1*31+0)*31 = 961.
        val result = (groupKey.hashCode() * 31 + 0) * 31
        return result + (groupOffset?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ComposeStackTraceFrame(groupKey=$groupKey, sourceInfo=null, groupOffset=$groupOffset)"
    }
}
