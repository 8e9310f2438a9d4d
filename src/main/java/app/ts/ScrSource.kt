package app.ts

import androidx.media3.common.C
import app.collections.ByteReader

/** The program stream seeker's (app.dispatch6.Dispatcher kind 12) read of a pack header's clock. */
object ScrSource {
    /**
     * The 33-bit system clock reference (90 kHz) of the pack header at the reader's position, just after its start
     * code; C.TIME_UNSET with fewer than 9 bytes left or a marker bit wrong. The reader does not move.
     */
    @JvmStatic
    fun readScr(reader: ByteReader): Long {
        if (reader.bytesLeft() < 9) return C.TIME_UNSET
        val data = reader.data
        val at = reader.position
        fun byte(i: Int) = data[at + i].toLong() and 0xFF
        // '01' and a marker in the first byte, markers in the third, fifth and sixth, two after the mux rate.
        if ((byte(0) and 0xC4) != 0x44L || (byte(2) and 0x04) == 0L || (byte(4) and 0x04) == 0L ||
            (byte(5) and 0x01) == 0L || (byte(8) and 0x03) != 0x03L
        ) return C.TIME_UNSET
        return ((byte(0) and 0x38) shl 27) or ((byte(0) and 0x03) shl 28) or (byte(1) shl 20) or
            ((byte(2) and 0xF8) shl 12) or ((byte(2) and 0x03) shl 13) or (byte(3) shl 5) or (byte(4) shr 3)
    }
}
