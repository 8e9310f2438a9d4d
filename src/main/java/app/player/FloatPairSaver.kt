/*
 * Lets Compose save a PackedSize by splitting its 64 bits into two floats, with the high half
 * first, and joins their raw bits back together on restore.
 */
package app.player

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

object FloatPairSaver : Saver<PackedSize, Pair<Float, Float>> {

    override fun SaverScope.save(value: PackedSize): Pair<Float, Float> {
        val bits = value.bits
        val first = Float.fromBits((bits shr 32).toInt())
        val second = Float.fromBits((bits and 0xffffffffL).toInt())
        return first to second
    }

    override fun restore(value: Pair<Float, Float>): PackedSize {
        val (first, second) = value
        // Masking the second half stops its sign extension from overwriting the high 32 bits.
        val bits =
            (first.toRawBits().toLong() shl 32) or
                    (second.toRawBits().toLong() and 0xffffffffL)
        return PackedSize(bits)
    }
}
