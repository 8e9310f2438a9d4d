package cropimage

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** The crop frame: the ratio it keeps (null: free) and its corners' radius in pixels. */
data class CropShape(val aspectRatio: Float?, val cornerRadius: Float)

fun cropShapeFor(aspectRatio: CropAspectRatio, cornerRadius: Float) = CropShape(aspectRatio.ratio, cornerRadius)

/** The largest frame of [ratio] centred on an image of [width] x [height] (the whole image when free). */
internal fun initialCrop(width: Int, height: Int, ratio: Float?): Rect {
    if (ratio == null) return Rect(0f, 0f, width.toFloat(), height.toFloat())
    val w = minOf(width.toFloat(), height * ratio)
    val h = w / ratio
    return Rect(Offset((width - w) / 2, (height - h) / 2), Size(w, h))
}
