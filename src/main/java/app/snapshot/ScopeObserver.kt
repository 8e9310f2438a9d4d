package app.snapshot

/**
 * One scope's observer: [onChanged] is called with each state of [invalidated], the states found
 * changed since the last send, kept in groups of eight slots as [metadata] marks them (a low
 * byte below 0x80 is a full slot).
 */
class ScopeObserver(val onChanged: (Any?) -> Unit) {
    val invalidated = Invalidated()

    class Invalidated {
        var elements: Array<Any?> = arrayOfNulls(8)
        var metadata: LongArray = longArrayOf(EMPTY, EMPTY)

        fun clear() {
            elements.fill(null)
            metadata.fill(EMPTY)
        }
    }

    private companion object {
        /** Eight empty slots (0x80 in each byte). */
        const val EMPTY = -9187201950435737472L
    }
}
