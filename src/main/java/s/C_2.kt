package s

/**
 * androidx.collection's MutableObjectList as DispatchingCollector kind 1 (a copy of a Compose
 * interaction tracker; nothing builds it) reads it: [a] the held items, [b] their count,
 * a(item) adds, i(item) removes the first equal item.
 */
class C_2 {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var b: Int = 0

    fun a(item: Any?) {
        if (b == a.size) a = a.copyOf(a.size * 2)
        a[b++] = item
    }

    fun i(item: Any?): Boolean {
        val index = (0 until b).firstOrNull { a[it] == item } ?: return false
        System.arraycopy(a, index + 1, a, index, b - index - 1)
        a[--b] = null
        return true
    }
}
