/*
 * Indexes a list of entries by location in an IntervalTable, giving each a GroupSpan built from
 * its slot, its running start and its node count. resize later changes one span and shifts every
 * other span at or after its start by the difference.
 */
package app.dispatch

import app.dispatch.IntervalTable

class SpanTable(
    val startIndex: Int,
    val items: ArrayList<EnhanceCollectLambda>,
) {
    var groupIndex = 0

    init {
        if (startIndex < 0) {
            RuntimeChecks.fail("Invalid start index")
        }
    }

    val offsets = ArrayList<Any?>()
    val index: IntervalTable
    val keyMap: Lazy<Any?>

    init {
        val table = IntervalTable()
        val size = items.size
        var i = 0
        for (slot in 0 until size) {
            val entry = items[slot]
            val count = entry.location
            val offset = entry.nodes
            // Starts are cumulative: node counts 2, 3 and 1 give starts 0, 2 and 5.
            table.set(count, GroupSpan(slot, i, offset))
            i += offset
        }
        index = table
        keyMap = lazy(SwitchLambda(this, 0))
    }

    fun resize(interval: Int, newVersion: Int): Boolean {
        val table = index
        val span = table.get(interval) as GroupSpan?
        if (span != null) {
            val targetStart = span.position
            // The delta is the change in the span's expectedVersion: going from 3 to 5 gives 2,
            // which moves another span at position 6 to 8.
            val delta = newVersion - span.expectedVersion
            span.expectedVersion = newVersion
            if (delta != 0) {
                // Walks every occupied slot of the table and shifts the spans placed after the changed one.
                val values = table.values
                val metadata = table.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // This gives 8 slots for every group before the last and 7 for the
                            // last, where group minus lastIndex is 0 and its inverse has the sign
                            // bit set.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // A control byte below 128 marks an occupied slot; shifting by 8
                                // brings the next slot's byte down.
                                if ((slots and 0xffL) < 128L) {
                                    val other = values[(group shl 3) + j] as GroupSpan
                                    if (other.position >= targetStart && other != span) {
                                        val new = other.position + delta
                                        // A shift that would make a position negative is dropped,
                                        // leaving that span where it was.
                                        if (new >= 0) {
                                            other.position = new
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                return true
                            }
                        }
                        if (group == lastIndex) {
                            return true
                        }
                        group++
                    }
                }
            }
            return true
        }
        return false
    }

}
