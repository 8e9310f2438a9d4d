package app.collections

/**
 * Growable list of longs. Created with a capacity it simply appends;
 * created without one it skips values that are already present, and
 * [elements] has to be assigned before use.
 */
class LongList {
    /**
     * Assigned only by the capacity constructor. With the no-argument constructor this must be set
     * before add or addAll, or access throws.
     */
    lateinit var elements: LongArray
    var size: Int = 0

    val mode: Int;


    constructor(capacity: Int) {
        mode = 0;
        elements = LongArray(capacity);
    }

    constructor() {
        mode = 1;
    }


    fun add(element: Long) {
        when (mode) {
            0 -> {
                if (size == elements.size) {
                    // Doubles capacity when full, for example capacity 4 grows to 8 on the fifth
                    // add.
                    elements = elements.copyOf(size * 2)
                }

                elements[size++] = element;
            }

            else -> {
                // Duplicate values are ignored in this mode, so each value appears at most once.
                if (contains(element))
                    return;

                var newSize = size;
                if (newSize >= elements.size)
                    // The +1 lets an empty array grow too: size 0 gives 1, and size 4 gives 8.
                    elements = elements.copyOf(
                        kotlin.math.max(newSize + 1, elements.size * 2)
                    );
                elements[newSize] = element;

                if (newSize >= size)
                    size = newSize + 1;
            }
        }
    }

    /**
     * Appends without checking for duplicates, even in the skip-duplicates mode.
     */
    fun addAll(elements: LongArray) {
        val newSize = size + elements.size;
        // For example size 3, capacity 4, adding 5 values: max(8, 8) gives capacity 8.
        if (newSize > this.elements.size)
            this.elements = this.elements.copyOf(
                kotlin.math.max(this.elements.size * 2, newSize)
            );
        System.arraycopy(elements, 0, this.elements, size, elements.size);
        size = newSize;
    }


    fun contains(value: Long): Boolean {
        for (i in 0..<size) {
            if (this.elements[i] == value)
                return true;
        }

        return false;
    }

    operator fun get(index: Int): Long {
        // Checked against size, not capacity, so slots past size are unreachable.
        if (index < 0 || index >= size)
            throw IndexOutOfBoundsException(
                "Invalid index $index, size is $size"
            );

        return this.elements[index];
    }


    /**
     * Removes only the first match and shifts the tail left by one. An absent value leaves the
     * list unchanged.
     */
    fun remove(element: Long) {
        val end = size

        for (key in 0..<end) {
            if (element == elements[key]) {
                val end = (size - 1)
                for (at in key..<end) {
                    elements[at] = elements[at + 1]
                }

                --size
                break
            }
        }
    }
}
