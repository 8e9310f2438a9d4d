package geometry

/** The sides of a packed size (width in the high 32 bits, height in the low ones, as Size holds them). */
object PackedOffset {
    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits(size.toInt())
}
