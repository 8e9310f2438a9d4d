package q2

import imagefilter.ImageFilter
import imagefilter.ImageFilterRenderer

/**
 * The lazy values' initializers, selected by [kind]; kind 4 is the brighten view model's renderer,
 * which lifts the mid-tones of the bitmap it is given; kind 7 a fade-in/fade-out entry's end of animation.
 */
class s_2(private val receiver: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> ImageFilterRenderer(ImageFilter.brighten())
        // A fade-in/fade-out entry's animation ended: the host drops the entries that are no longer current and redraws.
        7 -> (receiver as app.compose.ui.c1_2).let { state ->
            if (state.current != null) {
                state.items.removeAll { it.key == null }
                state.scope?.invalidate()
            }
        }
        else -> throw IllegalArgumentException("s_2 kind $kind")
    }
}
