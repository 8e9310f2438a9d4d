package app.dispatch

import java.util.ConcurrentModificationException

/**
 * Helpers over a flat int table that stores five ints per slot.
 */
object IntervalTable {
    /**
     * 获取槽位值。
     */
    fun getSlotValue(index: Int, slots: IntArray): Int {
        // Five ints per slot: slot 2 reads slots[13].
        return slots[index * 5 + 3]
    }

    /**
     * 查找槽位索引。
     *
     * Returns the matching index, or the insertion point when no entry matches.
     */
    fun findSlotIndex(
        intervals: ArrayList<SourceLocation>,
        offset: Int,
        length: Int,
    ): Int {
        val index = searchSorted(intervals, offset, length)
        // A miss is folded to its insertion point (a search result of -3 gives 2), so hits and
        // misses both come back non-negative.
        return if (index >= 0) index else -(index + 1)
    }

    /**
     * 统计槽位位数。
     *
     * Adds the number of set bits in the top four bits of the second slot int (sign-extended)
     * to the fifth slot int.
     */
    fun countSlotBits(index: Int, slots: IntArray): Int {
        // Example: 0x30000000 shr 28 is 3, which adds two.
        val kind = slots[index * 5 + 4] + (slots[index * 5 + 1] shr 28).countOneBits()
        return kind
    }

    /**
     * 设置槽位值。
     *
     * Keeps the top six bits of the second slot int and replaces the rest with [value].
     */
    fun setSlotValue(index: Int, value: Int, slots: IntArray) {
        // Mask keeps bits 26 to 31; higher bits of value are ORed into them, not replaced.
        slots[index * 5 + 1] = value or (slots[index * 5 + 1] and -0x4000000)
    }

    /**
     * 搜索有序槽位。
     *
     * 在已排序的位置列表中定位匹配项。Negative offsets are taken relative to [length];
     * when nothing matches, `-(insertionPoint + 1)` is returned.
     */
    fun searchSorted(
        sortedIntervals: ArrayList<SourceLocation>,
        offset: Int,
        length: Int,
    ): Int {
        var low = 0
        var high = sortedIntervals.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            // Length 10 maps offset -3 to 7; entries must be sorted by these adjusted starts.
            val start = sortedIntervals[mid].offset.let { if (it < 0) it + length else it }
            when {
                start < offset -> low = mid + 1
                start > offset -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    /**
     * 抛出并发异常。
     */
    fun throwConcurrentModification(): Nothing {
        throw ConcurrentModificationException()
    }
}
