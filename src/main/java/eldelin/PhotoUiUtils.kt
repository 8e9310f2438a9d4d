package eldelin

import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import tap.photo.boost.restoration.R
import app.carousel.DragDirection
import app.carousel.DragHandler
import app.carousel.DragHitTestLambda
import app.carousel.ResetSliderLambda
import app.carousel.SliderContentLambda
import app.support.composeIn
import kotlinx.coroutines.Job
import kotlin.math.roundToInt
import app.navigation4.NavDestinationSender
import prefs.preferenceFlow

object PhotoUiUtils {
    /** Navigates to [route] with default options. */
    @JvmStatic
    fun addDefaultItem(navigator: NavDestinationSender, route: String) = navigator.navigate(route)

    /** The same, on a navigation channel (ScreenEventHandler kind 7: the watermark toggle's paywall). */
    @JvmStatic
    fun addDefaultItem(navigator: app.navigation3.NavigationChannel, route: String) = navigator.navigate(route)

    /** The same navigation, under the name the dynamic tool's actions call. */
    @JvmStatic
    fun navigate(navigator: NavDestinationSender, route: String) = addDefaultItem(navigator, route)

    /** The Boolean stored under [key], kept current as it changes. */
    @JvmStatic
    fun preferenceFlow(preferences: SharedPreferences, key: String, default: Boolean) = preferences.preferenceFlow(key, default)

    /**
     * The trimmer's range slider over the video's [frames] (bitmaps; null while one is read): the
     * part from [startMs] to [endMs] of [durationMs] stays clear between two handles of [thumbWidth]
     * by [thumbHeight] dp, the rest is dimmed. A drag runs through the first commit's slider pieces:
     * its press, DragHitTestLambda, picks the part held (a handle, or the playhead between them), runs
     * [onDragStart] and hands the part and its place on the track to [onStateChange]; each step,
     * DragHandler, hands the new range to [onRangeChanged] (the handler clamps it and checks it against
     * [maxSelectionMs]), the held time to [onValueChange] and the part's new place to [onStateChange];
     * the release or cancel, ResetSliderLambda kinds 0 / 1, runs [onDragEnd] and hands NONE on.
     * Its restart scope is the tree's SliderContentLambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TrimRangeSlider(
        frames: List<*>, startMs: Long, endMs: Long, durationMs: Long, maxSelectionMs: Long, modifier: Modifier?,
        thumbWidth: Float, thumbHeight: Float, onDragStart: Function0<*>, onDragEnd: Function0<*>, onValueChange: Function1<*, *>,
        onRangeChanged: Function2<*, *, *>, onStateChange: Function2<*, *, *>, composer: Composer, changed: Int,
    ) {
        val scope = composer.startRestartGroup(-1_617_402_376)
        composeIn(scope) {
            val coroutineScope = rememberCoroutineScope()
            val haptics = LocalHapticFeedback.current
            // The callbacks as the first commit's pieces read them: states holding the latest ones.
            val onDragStartState = remember { mutableStateOf(onDragStart) }.apply { value = onDragStart }
            val onDragEndState = remember { mutableStateOf(onDragEnd) }.apply { value = onDragEnd }
            val onRangeState = remember { mutableStateOf(onRangeChanged as (Long, Long) -> Unit) }.apply { value = onRangeChanged as (Long, Long) -> Unit }
            val onValueState = remember { mutableStateOf(onValueChange as (Long) -> Unit) }.apply { value = onValueChange as (Long) -> Unit }
            val onStateState = remember { mutableStateOf(onStateChange as (DragDirection, Float) -> Unit) }.apply { value = onStateChange as (DragDirection, Float) -> Unit }
            // The drag's own states: the part held, the distance dragged (absolute and signed), where the drag
            // started, the slow-hold timer, and the zoom window around the held handle with its scale (the
            // written drawing shows no zoom window, so the zoom stays locked at scale 1).
            val held = remember { mutableStateOf(DragDirection.NONE) }
            val dragOffset = remember { mutableFloatStateOf(0f) }
            val dragPosition = remember { mutableFloatStateOf(0f) }
            val anchorPosition = remember { mutableFloatStateOf(0f) }
            val holdJob = remember { mutableStateOf<Job?>(null) }
            val windowStart = remember { mutableLongStateOf(0L) }
            val windowEnd = remember { mutableLongStateOf(durationMs) }
            val scale = remember { mutableStateOf(1f) }
            val minBound = remember { mutableStateOf(startMs) }.apply { value = startMs }
            val maxBound = remember { mutableStateOf(endMs) }.apply { value = endMs }
            BoxWithConstraints((modifier ?: Modifier).fillMaxWidth().height(thumbHeight.dp)) {
                val density = LocalDensity.current
                val handlePx = with(density) { thumbWidth.dp.toPx() }
                val trackPx = (constraints.maxWidth - 2 * handlePx).coerceAtLeast(1f)
                val total = durationMs.coerceAtLeast(1L)
                fun xOf(ms: Long) = handlePx + trackPx * ms / total
                // The handles' places on the track (the slider less a handle each side).
                val startOnTrack = remember { mutableStateOf(0f) }.apply { value = xOf(startMs) - handlePx }
                val endOnTrack = remember { mutableStateOf(0f) }.apply { value = xOf(endMs) - handlePx }
                Row(Modifier.fillMaxSize().padding(horizontal = thumbWidth.dp)) {
                    frames.forEach { frame ->
                        val bitmap = frame as? Bitmap
                        if (bitmap != null) {
                            Image(bitmap.asImageBitmap(), null, Modifier.weight(1f).fillMaxHeight(), contentScale = ContentScale.Crop)
                        } else {
                            Box(Modifier.weight(1f).fillMaxHeight().background(Color(0xFFBDBDBD)))
                        }
                    }
                }
                val startX = xOf(startMs)
                val endX = xOf(endMs)
                Canvas(
                    Modifier.fillMaxSize().pointerInput(trackPx, total) {
                        // A press within the touch slop of a handle holds it.
                        val slop = viewConfiguration.touchSlop
                        detectHorizontalDragGestures(
                            DragHitTestLambda(handlePx, slop, startOnTrack, endOnTrack, held, anchorPosition, dragOffset, dragPosition, onDragStartState, onStateState) as (Offset) -> Unit,
                            ResetSliderLambda(total, holdJob, windowStart, windowEnd, held, dragOffset, dragPosition, onDragEndState, onStateState, 0) as () -> Unit,
                            ResetSliderLambda(total, holdJob, windowStart, windowEnd, held, dragOffset, dragPosition, onDragEndState, onStateState, 1) as () -> Unit,
                            DragHandler(
                                slop, true, coroutineScope, 0f, trackPx, total, handlePx, held, dragOffset, holdJob, haptics, minBound, maxBound,
                                windowStart, windowEnd, scale, dragPosition, anchorPosition, endOnTrack, onRangeState, onValueState, onStateState, startOnTrack,
                            ),
                        )
                    },
                ) {
                    drawRect(Color(0x99000000), size = Size(startX, size.height))
                    drawRect(Color(0x99000000), topLeft = Offset(endX, 0f), size = Size(size.width - endX, size.height))
                    drawRect(Color(0xFFFFC107), topLeft = Offset(startX, 0f), size = Size(endX - startX, size.height), style = Stroke(width = 3.dp.toPx()))
                }
                listOf(true, false).forEach { isStart ->
                    val handleName = stringResource(if (isStart) R.string.video_trim_start_handle else R.string.video_trim_end_handle)
                    Box(
                        Modifier
                            .offset { IntOffset(((if (isStart) startX else endX) - if (isStart) handlePx else 0f).roundToInt(), 0) }
                            .size(thumbWidth.dp, thumbHeight.dp)
                            .semantics { contentDescription = handleName }
                            .background(Color(0xFFFFC107), RoundedCornerShape(4.dp)),
                    )
                }
            }
        }
        scope.endRestartGroup()?.updateScope(
            SliderContentLambda(
                frames, startMs, endMs, durationMs, maxSelectionMs, modifier, thumbWidth, thumbHeight,
                onDragStart, onDragEnd, onValueChange, onRangeChanged, onStateChange, changed,
            ) as (Composer, Int) -> Unit,
        )
    }

    /** The same navigation, under the name the image preview's save (ImagePreviewEmitter) calls. */
    @JvmStatic
    fun navigateTo(navigator: NavDestinationSender, route: String) = addDefaultItem(navigator, route)
}
