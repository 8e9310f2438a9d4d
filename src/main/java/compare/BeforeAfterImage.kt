package compare

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import holder.ImageHolder
import model.CompareStyle
import tap.photo.boost.restoration.R

/**
 * The before/after comparison: the after image with the before image drawn over its left part up to
 * the divider, which a drag moves while [enabled]; the drag's start and end are [onCompareStart] and
 * [onCompareEnd].
 */
@Composable
fun BeforeAfterImage(
    modifier: Modifier,
    beforeImage: ImageHolder,
    afterImage: ImageHolder,
    style: CompareStyle?,
    enabled: Boolean,
    onCompareStart: () -> Unit,
    onCompareEnd: () -> Unit,
) {
    var split by remember { mutableFloatStateOf(0.5f) }
    var width by remember { mutableFloatStateOf(1f) }
    Box(
        modifier.background(Color(0xFF2A2A30))
            .onSizeChanged { width = it.width.toFloat().coerceAtLeast(1f) }
            .pointerInput(enabled) {
                if (enabled) detectHorizontalDragGestures(
                    onDragStart = { onCompareStart() },
                    onDragEnd = { onCompareEnd() },
                    onDragCancel = { onCompareEnd() },
                ) { _, drag -> split = (split + drag / width).coerceIn(0f, 1f) }
            },
    ) {
        Image(afterImage.value, stringResource(R.string.enhanced_images_after), Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        Image(
            beforeImage.value, stringResource(R.string.enhanced_images_before),
            Modifier.fillMaxSize().drawWithContent { clipRect(right = size.width * split) { this@drawWithContent.drawContent() } },
            contentScale = ContentScale.Fit,
        )
        val handleX = with(LocalDensity.current) { (width * split).toDp() }
        Box(Modifier.fillMaxHeight().width(2.dp).offset(x = handleX).background(style?.dividerColor ?: Color.White))
        Text(stringResource(R.string.enhanced_images_before), color = Color.White, modifier = Modifier.align(Alignment.TopStart).padding(8.dp))
        Text(stringResource(R.string.enhanced_images_after), color = Color.White, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp))
    }
}
