package q2

import imagefilter.ImageFilter
import imagefilter.ImageFilterRenderer

/**
 * The lazy values' initializers, selected by [kind]; kind 4 is the brighten view model's renderer,
 * which lifts the mid-tones of the bitmap it is given.
 */
class s_2(private val receiver: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> ImageFilterRenderer(ImageFilter.brighten())
        else -> throw IllegalArgumentException("s_2 kind $kind")
    }
}
