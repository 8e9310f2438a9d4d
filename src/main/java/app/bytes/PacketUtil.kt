package app.bytes

/** The program stream seeker's (app.dispatch6.Dispatcher) peek at a start code. */
object PacketUtil {
    /** The big-endian int of the four bytes at [position] of [data], without moving any reader. */
    @JvmStatic
    fun peekInt(position: Int, data: ByteArray): Int =
        (data[position].toInt() and 0xFF shl 24) or (data[position + 1].toInt() and 0xFF shl 16) or
            (data[position + 2].toInt() and 0xFF shl 8) or (data[position + 3].toInt() and 0xFF)
}
