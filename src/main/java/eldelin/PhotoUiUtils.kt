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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import tap.photo.boost.restoration.R
import app.carousel.SliderContentLambda
import app.support.composeIn
import app.ui.compose.TrimRange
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
     * by [thumbHeight] dp, the rest is dimmed. Dragging a handle runs [onDragStart], then hands each
     * new range to [onValueChange] as a TrimRange (the handler clamps it and checks it against
     * [maxSelectionMs]), then [onDragEnd]. [content] is drawn in the clear part, [overlay] over all.
     * Its restart scope is the tree's SliderContentLambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TrimRangeSlider(
        frames: List<*>, startMs: Long, endMs: Long, durationMs: Long, maxSelectionMs: Long, modifier: Modifier?,
        thumbWidth: Float, thumbHeight: Float, onDragStart: Function0<*>, onDragEnd: Function0<*>, onValueChange: Function1<*, *>,
        content: Function2<*, *, *>?, overlay: Function2<*, *, *>?, composer: Composer, changed: Int,
    ) {
        val scope = composer.startRestartGroup(-1_617_402_376)
        composeIn(scope) {
            val onChange = onValueChange as (Any?) -> Any?
            val range by rememberUpdatedState(startMs to endMs)
            BoxWithConstraints((modifier ?: Modifier).fillMaxWidth().height(thumbHeight.dp)) {
                val density = LocalDensity.current
                val handlePx = with(density) { thumbWidth.dp.toPx() }
                val trackPx = (constraints.maxWidth - 2 * handlePx).coerceAtLeast(1f)
                val total = durationMs.coerceAtLeast(1L)
                fun xOf(ms: Long) = handlePx + trackPx * ms / total
                fun msOf(dx: Float) = (dx / trackPx * total).toLong()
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
                Canvas(Modifier.fillMaxSize()) {
                    drawRect(Color(0x99000000), size = Size(startX, size.height))
                    drawRect(Color(0x99000000), topLeft = Offset(endX, 0f), size = Size(size.width - endX, size.height))
                    drawRect(Color(0xFFFFC107), topLeft = Offset(startX, 0f), size = Size(endX - startX, size.height), style = Stroke(width = 3.dp.toPx()))
                }
                if (content != null) {
                    Box(Modifier.offset { IntOffset(startX.roundToInt(), 0) }.width(with(density) { (endX - startX).coerceAtLeast(0f).toDp() }).fillMaxHeight()) {
                        (content as (Composer, Int) -> Unit)(currentComposer, 0)
                    }
                }
                listOf(true, false).forEach { isStart ->
                    val handleName = stringResource(if (isStart) R.string.video_trim_start_handle else R.string.video_trim_end_handle)
                    Box(
                        Modifier
                            .offset { IntOffset(((if (isStart) startX else endX) - if (isStart) handlePx else 0f).roundToInt(), 0) }
                            .size(thumbWidth.dp, thumbHeight.dp)
                            .semantics { contentDescription = handleName }
                            .background(Color(0xFFFFC107), RoundedCornerShape(4.dp))
                            .pointerInput(isStart) {
                                // The range at the drag's start plus the whole distance dragged so far.
                                var from = range
                                var dragged = 0f
                                detectHorizontalDragGestures(
                                    onDragStart = { from = range; dragged = 0f; onDragStart() },
                                    onDragEnd = { onDragEnd() },
                                    onDragCancel = { onDragEnd() },
                                ) { _, dx ->
                                    dragged += dx
                                    val (start, end) = from
                                    onChange(if (isStart) TrimRange(start + msOf(dragged), end) else TrimRange(start, end + msOf(dragged)))
                                }
                            },
                    )
                }
                if (overlay != null) (overlay as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
        scope.endRestartGroup()?.updateScope(
            SliderContentLambda(
                frames, startMs, endMs, durationMs, maxSelectionMs, modifier, thumbWidth, thumbHeight,
                onDragStart, onDragEnd, onValueChange, content, overlay, changed,
            ) as (Composer, Int) -> Unit,
        )
    }

    /** The same navigation, under the name the image preview's save (ImagePreviewEmitter) calls. */
    @JvmStatic
    fun navigateTo(navigator: NavDestinationSender, route: String) = addDefaultItem(navigator, route)
}
