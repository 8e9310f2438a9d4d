// The zoomable box's state helpers and pointer handlers (ComposeUtils.aspectRatioContent). The two
// handlers do what the lowered ZoomGestureHandler.java/EdgeBounceAnimation.java (double tap) and
// DoubleTapZoomHandler.java/PanDecayLambda.java (pinch and pan) do, on Compose's own types.
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import app.zoom.ZoomRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Saves an offset as its two coordinates. */
val OffsetSaver: Saver<Offset, Any> = listSaver(
    save = { listOf(it.x, it.y) },
    restore = { Offset(it[0], it[1]) }
)

/** The box's zoom state with its sizes packed as the Java ZoomState holds them. */
fun zoomStateOf(offset: Offset, contentSize: IntSize, baseSize: Size, scale: Float): ZoomState =
    ZoomState(
        (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL),
        (contentSize.width.toLong() shl 32) or (contentSize.height.toLong() and 0xffffffffL),
        (baseSize.width.toRawBits().toLong() shl 32) or (baseSize.height.toRawBits().toLong() and 0xffffffffL),
        scale
    )

/**
 * A new [request] (a new image) asks for [defaultScale] with no pan; no request asks nothing.
 * The other values are the box's sizes, which a reset does not need.
 */
@Suppress("UNUSED_PARAMETER")
fun applyZoomRequest(
    request: ZoomRequest?,
    screenWidth: Float,
    imageSize: Size,
    screenHeight: Float,
    ratio: Size,
    defaultScale: Float,
    maxScale: Float,
    target: MutableState<Pair<Float, Offset>?>
) {
    if (request != null) {
        target.value = defaultScale to Offset.Zero
    }
}

/**
 * Animates the scale and the pan to the pending target over [duration] ms, then clears it; a new
 * target cancels this one (the caller's effect restarts).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun animateZoomTarget(
    duration: Int,
    request: ZoomRequest?,
    target: MutableState<Pair<Float, Offset>?>,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    imageSize: Size,
    screenWidth: Float,
    screenHeight: Float
) {
    val (targetScale, targetOffset) = target.value ?: return
    val scaleAnimation = Animatable(scale.floatValue)
    val offsetAnimation = Animatable(offset.value, Offset.VectorConverter)
    coroutineScope {
        launch { scaleAnimation.animateTo(targetScale, tween(duration)) { scale.floatValue = value } }
        launch { offsetAnimation.animateTo(targetOffset, tween(duration)) { offset.value = value } }
    }
    target.value = null
}

/**
 * Double tap: below 90% of [firstStep] the box goes to [firstStep], below 90% of [secondStep] to
 * [secondStep], else back to [restScale] with no pan; the tapped point is centred in the visible
 * area and the pan kept inside the content. The new target goes to [target].
 */
class ZoomGestureHandler(
    private val firstStep: Float,
    private val secondStep: Float,
    private val restScale: Float,
    private val contentSize: Size,
    private val maxX: Float,
    private val maxY: Float,
    private val scaleState: MutableFloatState,
    private val target: MutableState<Pair<Float, Offset>?>,
    private val offsetState: MutableState<Offset>,
    private val ratio: Size
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onDoubleTap = { tap -> onDoubleTap(tap) })
    }

    private fun onDoubleTap(tap: Offset) {
        val scale = scaleState.floatValue
        val next = when {
            scale < firstStep * 0.9f -> firstStep
            scale < 0.9f * secondStep -> secondStep
            else -> restScale
        }
        if (next == restScale) {
            target.value = next to Offset.Zero
            return
        }
        val currentWidth = scale * contentSize.width
        val currentHeight = scale * contentSize.height
        val targetWidth = contentSize.width * next
        val targetHeight = contentSize.height * next
        val visibleWidth = minOf(targetWidth, maxX)
        val visibleHeight = minOf(targetHeight, maxY)
        // Where the tap lies on the scaled content, as a fraction of its size.
        val tapX = (tap.x - offsetState.value.x) / currentWidth
        val tapY = (tap.y - offsetState.value.y) / currentHeight
        val offsetX = -(targetWidth * tapX - visibleWidth / 2f)
        val offsetY = -(targetHeight * tapY - visibleHeight / 2f)
        val minX = if (targetWidth > maxX) maxX - targetWidth else 0f
        val minY = if (targetHeight > maxY) maxY - targetHeight else 0f
        target.value = next to Offset(offsetX.coerceIn(minX, 0f), offsetY.coerceIn(minY, 0f))
    }
}

/**
 * Pinch and pan: the scale follows the zoom within [minScale]..[maxScale], the offset is rescaled
 * around the gesture's centroid, moved by the pan and kept inside the content.
 */
class DoubleTapZoomHandler(
    private val minScale: Float,
    private val maxScale: Float,
    private val scaleState: MutableFloatState,
    private val offsetState: MutableState<Offset>,
    private val contentSize: Size,
    private val maxX: Float,
    private val maxY: Float
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures { centroid, pan, zoom, _ ->
            val oldScale = scaleState.floatValue
            scaleState.floatValue = (oldScale * zoom).coerceIn(minScale, maxScale)
            val scale = scaleState.floatValue
            val offset = (offsetState.value / oldScale + centroid / scale - centroid / oldScale + pan / oldScale) * scale
            val width = contentSize.width * scale
            val height = contentSize.height * scale
            val minX = if (width > maxX) maxX - width else 0f
            val minY = if (height > maxY) maxY - height else 0f
            offsetState.value = Offset(offset.x.coerceIn(minX, 0f), offset.y.coerceIn(minY, 0f))
        }
    }
}
