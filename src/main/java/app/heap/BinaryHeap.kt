/*
 * Keeps U_2 items in an array-backed binary min-heap ordered by their compareTo. The element count
 * lives in a volatile field that is read and written only through sizeUpdater, as separate get and
 * set calls. Each item's b holds its current slot: swap keeps it in step and removal resets it to
 * -1. enqueue hands this heap to the item through d and then sifts it up, while removeAt fills the
 * gap with the last element, repairs order in one direction and clears d. The items array stays
 * null until the first enqueue, so removeAt, siftUp and swap must come after one.
 */
package app.heap

import Sa.U_2
import Sa.V_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal open class BinaryHeap {
    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<BinaryHeap> =
            AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size\$volatile")
    }

    // Only accessed through sizeUpdater, which looks the field up by this name
    @Volatile
    private var `_size$volatile`: Int = 0
    var items: Array<U_2?>? = null

    fun enqueue(item: U_2) {
        item.d(this as V_2)
        // Allocates four slots on first use.
        var arr = items ?: arrayOfNulls<U_2>(4).also { items = it }
        // When every slot is used, capacity doubles, so it grows 4 to 8 to 16.
        if (sizeUpdater.get(this) >= arr.size) {
            arr = arr.copyOf(2 * sizeUpdater.get(this)).also { items = it }
        }
        val i = sizeUpdater.get(this)
        sizeUpdater.set(this, i + 1)
        arr.set(i, item)
        item.b = i
        siftUp(i)
    }

    fun removeAt(idx: Int): U_2 {
        val arr = items!!
        // The count shrinks first, so it now indexes the last occupied slot, which is where the
        // removed item ends up.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        var index = idx
        // If the removed slot was the last one, no swap or repair happens. Otherwise the last
        // element moves in: with size 5, removeAt(1) makes the count 4 and swaps slots 1 and 4.
        if (index < sizeUpdater.get(this)) {
            swap(index, sizeUpdater.get(this))
            val j = (index - 1) / 2
            // If the moved element is smaller than its parent (slot (1-1)/2 = 0 in that example),
            // it can only need to go up; otherwise it can only need to go down.
            if (index > 0 && arr.get(index)!!.compareTo(arr.get(j)!!) < 0) {
                swap(index, j)
                siftUp(j)
            } else {
                // Sift down, always towards the smaller child
                while (true) {
                    val left = 2 * index + 1
                    if (left >= sizeUpdater.get(this)) {
                        break
                    }
                    val current = items!!
                    var smallestChild = left
                    if (left + 1 < sizeUpdater.get(this) &&
                        current.get(left + 1)!!.compareTo(current.get(left)!!) < 0
                    ) {
                        smallestChild = left + 1
                    }
                    // Ties stop the descent, so an element equal to its smaller child stays put.
                    if (current.get(index)!!.compareTo(current.get(smallestChild)!!) <= 0) {
                        break
                    }
                    swap(index, smallestChild)
                    index = smallestChild
                }
            }
        }
        // After the swaps, the removed item sits in the slot just past the new count, and it is
        // detached before its slot is cleared.
        val result: U_2 = arr.get(sizeUpdater.get(this))!!
        result.d(null)
        result.b = -1
        arr.set(sizeUpdater.get(this), null)
        return result
    }

    fun siftUp(i: Int) {
        var index = i
        var round = true
        // Climbs only while the parent is strictly greater; for example, index 5 compares with its
        // parent at (5-1)/2 = 2.
        while (index > 0 && round) {
            round = false
            val parentIndex = (index - 1) / 2
            if (items!!.get(parentIndex)!!.compareTo(items!!.get(index)!!) > 0) {
                swap(index, parentIndex)
                round = true
                index = parentIndex
            }
        }
    }

    fun swap(i: Int, j: Int) {
        val arr = items!!
        val first = arr.get(j)!!
        val second = arr.get(i)!!
        arr.set(i, first)
        arr.set(j, second)
        // Both items' b fields are rewritten so each keeps matching its new array slot.
        first.b = i
        second.b = j
    }
}
