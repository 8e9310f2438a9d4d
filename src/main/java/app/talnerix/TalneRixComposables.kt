package app.talnerix

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.support.composeIn
import app.ui.editor.ContentComposable
import app.util.AppUtils
import common.CenteredImage
import cropimage.CropShape
import cropimage.CropStyle
import cropimage.initialCrop
import geometry.CropRequest
import graphics.BitmapHolder
import kotlin.math.abs
import kotlin.math.roundToInt
import tap.photo.boost.restoration.R

/** The crop picture's composables that the tree's restart lambdas call again. */
object TalneRixComposables {
    /**
     * The crop tool's picture, composed in [composer]: [image] fitted in the area with the crop frame
     * of [shape] over it, drawn in [style] (drag inside moves it, drag at a corner resizes it, keeping
     * the shape's ratio); [onFrameChanged], when given, gets each new frame. Once [crop] is set,
     * [onCropStart] runs and the frame (pixels of the shown image) is handed to [onCropped]. The
     * picture and the frame are drawn by CenteredImage and AppUtils.CropOverlay.
     */
    @JvmStatic
    fun content(
        modifier: Modifier,
        image: ImageBitmap?,
        style: CropStyle,
        shape: CropShape,
        crop: Boolean,
        onFrameChanged: Function1<Rect, *>?,
        onCropStart: Function0<*>,
        onCropped: Function1<Rect, *>,
        composer: Composer,
        changed: Int,
    ) {
        val cropRequested = crop
        val restart = composer.startRestartGroup(-1512306416)
        composeIn(restart) {
            var area by remember { mutableStateOf(IntSize.Zero) }
            var frame by remember(image, shape.aspectRatio) {
                mutableStateOf(image?.let { initialCrop(it.width, it.height, shape.aspectRatio) } ?: Rect.Zero)
            }
            val currentShape by rememberUpdatedState(shape)
            LaunchedEffect(cropRequested) {
                if (cropRequested) {
                    onCropStart()
                    onCropped(frame)
                }
            }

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
                            corner = listOf(frame.topLeft, frame.topRight, frame.bottomLeft, frame.bottomRight)
                                .firstOrNull { abs(it.x - p.x) < reach && abs(it.y - p.y) < reach }
                        },
                        onDragEnd = { corner = null },
                        onDrag = { change, drag ->
                            change.consume()
                            val d = drag / scale()
                            val grabbed = corner
                            frame = (if (grabbed == null) {
                                moveWithin(frame, d, picture.width.toFloat(), picture.height.toFloat())
                            } else {
                                resized(frame, grabbed, d, currentShape.aspectRatio, picture.width.toFloat(), picture.height.toFloat())
                                    ?.also { corner = cornerOf(it, grabbed, frame) } ?: frame
                            }).also { onFrameChanged?.invoke(it) }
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
                    CropRequest(left + frame.left * s, top + frame.top * s, left + frame.right * s, top + frame.bottom * s),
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
        val again = ContentComposable(modifier, image, style, shape, crop, onFrameChanged, 0L, onCropStart, onCropped, changed)
        restart.endRestartGroup()?.updateScope { recomposer, flags -> again.invoke(recomposer, flags) }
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
}
