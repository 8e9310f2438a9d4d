package geometry

import android.graphics.RectF
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * The crop rectangle (its float edges): the frame the crop overlay draws, and the rectangle the
 * image helpers cut a bitmap to. Its corners and size come packed, as Offset and Size hold them.
 */
class CropRequest(left: Float, top: Float, right: Float, bottom: Float) : RectF(left, top, right, bottom) {
    fun topLeft(): Long = Offset(left, top).packedValue

    fun topRight(): Long = Offset(right, top).packedValue

    fun bottomLeft(): Long = Offset(left, bottom).packedValue

    fun bottomRight(): Long = Offset(right, bottom).packedValue

    fun size(): Long = Size(width(), height()).packedValue

    companion object {
        @JvmField
        val EMPTY = CropRequest(0f, 0f, 0f, 0f)
    }
}
