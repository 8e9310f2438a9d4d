package cropimage

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/** The aspect ratios the crop screen offers (width / height; null crops freely). The first is the default. */
enum class ListItem(val label: String?, val ratio: Float?) {
    FREE(null, null),
    SQUARE("1:1", 1f),
    PORTRAIT("4:5", 4f / 5f),
    CLASSIC("3:4", 3f / 4f),
    STORY("9:16", 9f / 16f),
    LANDSCAPE("16:9", 16f / 9f),
}

/** How the crop frame is drawn: a rule-of-thirds grid or not, the frame's width, and its colours. */
data class CropStyle(
    val drawGrid: Boolean,
    val strokeWidth: Float,
    val overlay: Color,
    val handle: Color,
    val background: Color,
)

/** The crop screen's colours: the dimmed area outside the frame, the frame and handles, the screen. */
object CropColors {
    val overlay = Color(0x99000000)
    val handle = Color.White
    val background = Color.Black
}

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
