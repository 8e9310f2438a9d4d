package geometry

/** The coordinates of a packed offset (x in the high 32 bits, y in the low ones, as Offset holds them). */
object ClickEvent {
    @JvmStatic
    fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun y(offset: Long): Float = Float.fromBits(offset.toInt())
}
