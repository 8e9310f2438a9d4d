package clipboard

import android.os.Parcel
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Writes a span style's values into [parcel] for the clipboard: bytes, floats, and a text unit as its type byte and value. */
class SpanEncoder(@Suppress("unused") private val flags: Int, @Suppress("unused") private val recycled: Boolean) {
    @JvmField var parcel: Any? = null

    fun encodeByte(value: Byte) = (parcel as Parcel).writeByte(value)

    fun encodeFloat(value: Float) = (parcel as Parcel).writeFloat(value)

    /** 0 unspecified, 1 sp, 2 em, then the value (none for unspecified). */
    fun encodeTextUnit(unit: TextUnit) {
        val type = when (unit.type) {
            TextUnitType.Sp -> 1
            TextUnitType.Em -> 2
            else -> 0
        }
        encodeByte(type.toByte())
        if (type != 0) encodeFloat(unit.value)
    }
}
