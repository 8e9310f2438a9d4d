package app.density

/** Two 32-bit values packed in one Long (the high and the low half), as a held value. */
class PackedOffset(@JvmField val packed: Long) {
    companion object {
        /** Whether two packed values are the same. */
        @JvmStatic
        fun equalsPacked(a: Long, b: Long): Boolean = a == b
    }
}
