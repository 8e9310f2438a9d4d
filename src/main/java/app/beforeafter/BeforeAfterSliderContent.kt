package app.beforeafter

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media.ImageRef
import app.media.SourceImage
import app.style.SliderStyle
import tap.photo.boost.restoration.R

/**
 * The before/after comparison: [afterImage] with [beforeImage] drawn over its part left of the
 * handle, which a drag moves; [onTouch] when a finger goes down, [onClick] on a tap; a progress
 * ring over it while [isLoading].
 */
@Composable
fun BeforeAfterSlider(
    modifier: Modifier,
    beforeImage: ImageRef<*>,
    afterImage: ImageRef<*>,
    shape: SliderStyle,
    isLoading: Boolean,
    onTouch: () -> Unit,
    onClick: () -> Unit,
) {
    var split by remember { mutableFloatStateOf(0.5f) }
    var width by remember { mutableFloatStateOf(1f) }
    Box(
        modifier.clip(shape.shape)
            .onSizeChanged { width = it.width.toFloat().coerceAtLeast(1f) }
            .pointerInput(Unit) { awaitEachGesture { awaitFirstDown(requireUnconsumed = false); onTouch() } }
            .pointerInput(Unit) { detectTapGestures { onClick() } }
            .pointerInput(Unit) { detectHorizontalDragGestures { _, drag -> split = (split + drag / width).coerceIn(0f, 1f) } },
    ) {
        SourceImage(afterImage.value, stringResource(R.string.enhanced_images_after), Modifier.fillMaxSize(), ContentScale.Fit)
        SourceImage(
            beforeImage.value, stringResource(R.string.enhanced_images_before),
            Modifier.fillMaxSize().drawWithContent { clipRect(right = size.width * split) { this@drawWithContent.drawContent() } },
            ContentScale.Fit,
        )
        val handleX = with(LocalDensity.current) { (width * split).toDp() }
        Box(Modifier.fillMaxHeight().width(2.dp).offset(x = handleX).background(Color.White))
        Text(stringResource(R.string.enhanced_images_before), color = Color.White, modifier = Modifier.align(Alignment.TopStart).padding(8.dp))
        Text(stringResource(R.string.enhanced_images_after), color = Color.White, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp))
        if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
    }
}

/** An image blurred with [maskRadius] (dp), dimmed by [fraction] (0: as it is, 1: black). */
@Composable
fun BlurredImage(imageUri: Any?, fraction: Float, modifier: Modifier, maskRadius: Float) {
    Box(modifier) {
        SourceImage(imageUri, null, Modifier.fillMaxSize().blurred(maskRadius), ContentScale.Crop, maxSide = 256)
        if (fraction > 0f) Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = fraction.coerceIn(0f, 1f))))
    }
}

private fun Modifier.blurred(radius: Float): Modifier = blur(radius.dp)
