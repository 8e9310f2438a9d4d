package app.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import questionnaire.AutoZoomRect

/**
 * What a walkthrough before/after page draws over its images (TutorialPagerContent's overlay). Kind 5, the upscale
 * page: the frame of the part that the page zooms into ([AutoZoomRect]'s default fractions of the image).
 */
class DispatchComposable(private val kind: Int) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        when (kind) {
            5 -> BoxWithConstraints(modifier.fillMaxSize()) {
                val rect = AutoZoomRect()
                Box(
                    Modifier
                        .offset(maxWidth * rect.left, maxHeight * rect.top)
                        .size(maxWidth * (rect.right - rect.left), maxHeight * (rect.bottom - rect.top))
                        .border(2.dp, Color.White, RoundedCornerShape(12.dp)),
                )
            }
            else -> throw IllegalArgumentException("DispatchComposable kind $kind")
        }
    }
}
