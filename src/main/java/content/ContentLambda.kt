package content

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import transitions.SlideDirection
import transitions.SlideInOut

/**
 * Slide offsets of the screen transitions. Kind 2: where a screen sliding in towards [slide]'s
 * direction starts; kind 3: where a screen sliding out towards it ends (one container width away).
 */
class ContentLambda(private val slide: SlideInOut, private val kind: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset {
        val width = size.width
        return when (kind) {
            2 -> IntOffset(if (slide.direction == SlideDirection.START) width else -width, 0)
            else -> IntOffset(if (slide.direction == SlideDirection.START) -width else width, 0)
        }
    }
}
