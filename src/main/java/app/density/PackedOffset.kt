package app.density

/** Two 32-bit values packed in one Long (the high and the low half), as a held value. */
class PackedOffset(@JvmField val packed: Long) {
    companion object {
        /** Whether two packed values are the same. */
        @JvmStatic
        fun equalsPacked(a: Long, b: Long): Boolean = a == b

        /** Whether either half of [packed], read as a Float, is not a number (an unset position). */
        @JvmStatic
        fun isInvalid(packed: Long): Boolean =
            Float.fromBits((packed shr 32).toInt()).isNaN() || Float.fromBits(packed.toInt()).isNaN()
    }

    /** The held Long, under the name SwitchFunction0 kind 0 reads. */
    val packedValue: Long get() = packed
}
