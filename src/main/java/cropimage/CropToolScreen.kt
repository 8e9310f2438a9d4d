package cropimage

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.currentComposer
import app.util.AppUtils
import common.CenteredImage
import geometry.CropRequest
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import tap.photo.boost.restoration.R
import graphics.BitmapHolder
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlin.math.abs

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

/**
 * The crop tool's picture: the image fitted in the area with the crop frame over it (drag inside
 * moves it, drag at a corner resizes it, keeping the shape's ratio). Once [cropRequested] is set,
 * the frame (pixels of the shown image) is handed to [onCropped]. The picture and the frame are
 * drawn by CenteredImage and AppUtils.CropOverlay.
 */
@Composable
internal fun CropArea(
    image: ImageBitmap?,
    style: CropStyle,
    shape: CropShape,
    cropRequested: Boolean,
    onCropped: (Rect) -> Unit,
    modifier: Modifier = Modifier,
) {
    var area by remember { mutableStateOf(IntSize.Zero) }
    var crop by remember(image, shape.aspectRatio) {
        mutableStateOf(image?.let { initialCrop(it.width, it.height, shape.aspectRatio) } ?: Rect.Zero)
    }
    val currentShape by rememberUpdatedState(shape)
    LaunchedEffect(cropRequested) { if (cropRequested) onCropped(crop) }

    val pictureModifier = Modifier
        .pointerInput(image, shape.aspectRatio) {
            val picture = image ?: return@pointerInput
            // The image is fitted into the view: view offsets map to image pixels by one scale.
            fun scale() = minOf(size.width.toFloat() / picture.width, size.height.toFloat() / picture.height)
            fun toImage(at: Offset): Offset {
                val s = scale()
                return Offset((at.x - (size.width - picture.width * s) / 2) / s, (at.y - (size.height - picture.height * s) / 2) / s)
            }
            var corner: Offset? = null
            detectDragGestures(
                onDragStart = { at ->
                    val p = toImage(at)
                    val reach = 24.dp.toPx() / scale()
                    corner = listOf(crop.topLeft, crop.topRight, crop.bottomLeft, crop.bottomRight)
                        .firstOrNull { abs(it.x - p.x) < reach && abs(it.y - p.y) < reach }
                },
                onDragEnd = { corner = null },
                onDrag = { change, drag ->
                    change.consume()
                    val d = drag / scale()
                    val grabbed = corner
                    crop = if (grabbed == null) {
                        moveWithin(crop, d, picture.width.toFloat(), picture.height.toFloat())
                    } else {
                        resized(crop, grabbed, d, currentShape.aspectRatio, picture.width.toFloat(), picture.height.toFloat())
                            ?.also { corner = cornerOf(it, grabbed, crop) } ?: crop
                    }
                },
            )
        }
        .onSizeChanged { area = it }
    val description = stringResource(R.string.editor_tool_image)
    Box(modifier.then(pictureModifier).semantics { contentDescription = description }, contentAlignment = Alignment.Center) {
        val picture = image ?: return@Box
        if (area.width == 0 || area.height == 0) return@Box
        // The image is fitted in the area, centred; the frame is drawn in the area's pixels.
        val s = minOf(area.width.toFloat() / picture.width, area.height.toFloat() / picture.height)
        val left = (area.width - picture.width * s) / 2
        val top = (area.height - picture.height * s) / 2
        val holder = remember(picture) { BitmapHolder(picture.asAndroidBitmap()) }
        CenteredImage(Modifier.fillMaxSize(), holder, (picture.width * s).roundToInt(), (picture.height * s).roundToInt(), currentComposer, 0)
        val density = LocalDensity.current
        AppUtils.CropOverlay(
            Modifier.fillMaxSize(),
            CropRequest(left + crop.left * s, top + crop.top * s, left + crop.right * s, top + crop.bottom * s),
            shape,
            style.drawGrid,
            style.overlay.value.toLong(),
            style.handle.value.toLong(),
            style.handle.value.toLong(),
            with(density) { style.strokeWidth.dp.toPx() },
            true,
            with(density) { 16.dp.toPx() },
            currentComposer,
            0,
            0,
        )
    }
}

/** [rect] moved by [d], kept inside the image. */
private fun moveWithin(rect: Rect, d: Offset, width: Float, height: Float): Rect {
    val dx = d.x.coerceIn(-rect.left, width - rect.right)
    val dy = d.y.coerceIn(-rect.top, height - rect.bottom)
    return rect.translate(dx, dy)
}

/**
 * [rect] with its [corner] dragged by [d]; the opposite corner stays. With a ratio the height
 * follows the width. Null when the frame would leave the image or get smaller than 16 pixels.
 */
private fun resized(rect: Rect, corner: Offset, d: Offset, ratio: Float?, width: Float, height: Float): Rect? {
    val fixedX = if (corner.x == rect.left) rect.right else rect.left
    val fixedY = if (corner.y == rect.top) rect.bottom else rect.top
    val newX = corner.x + d.x
    val w = abs(newX - fixedX)
    val h = if (ratio != null) w / ratio else abs(corner.y + d.y - fixedY)
    val newY = if (corner.y < fixedY) fixedY - h else fixedY + h
    val result = Rect(minOf(fixedX, newX), minOf(fixedY, newY), maxOf(fixedX, newX), maxOf(fixedY, newY))
    val inside = result.left >= 0 && result.top >= 0 && result.right <= width && result.bottom <= height
    return if (inside && result.width >= 16 && result.height >= 16) result else null
}

/** The corner of [new] that stands where [corner] of [old] was dragged from. */
private fun cornerOf(new: Rect, corner: Offset, old: Rect) = Offset(
    if (corner.x == old.left) new.left else new.right,
    if (corner.y == old.top) new.top else new.bottom,
)
