package o0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified

/**
 * Compose's Offset as the lowered lines hold it: [a] its packed value (x's float bits high, y's
 * low; 0x7fc000007fc00000 unspecified).
 */
class b_2(@JvmField val a: Long) {
    /** The Offset this packed value stands for. */
    fun toOffset(): Offset =
        if (a and 0x7fffffff7fffffffL == 0x7fc000007fc00000L) Offset.Unspecified
        else Offset(java.lang.Float.intBitsToFloat((a ushr 32).toInt()), java.lang.Float.intBitsToFloat(a.toInt()))

    companion object {
        /** The packed value of [offset]. */
        @JvmStatic
        fun of(offset: Offset): b_2 =
            if (offset.isUnspecified) b_2(0x7fc000007fc00000L)
            else b_2((offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}
