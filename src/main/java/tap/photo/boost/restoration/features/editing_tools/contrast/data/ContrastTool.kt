package tap.photo.boost.restoration.features.editing_tools.contrast.data

import imagefilter.ImageFilter
import imagefilter.ImageFilterRenderer

/**
 * Renders the image at a contrast factor: 1 leaves it as it is, above 1 spreads the tones away
 * from mid-grey, below 1 pulls them together.
 */
internal class ContrastTool : ImageFilterRenderer() {
    fun setContrast(factor: Float) {
        val offset = 128f * (1f - factor)
        setFilter(
            ImageFilter.colorMatrix(
                floatArrayOf(
                    factor, 0f, 0f, 0f, offset,
                    0f, factor, 0f, 0f, offset,
                    0f, 0f, factor, 0f, offset,
                    0f, 0f, 0f, 1f, 0f,
                ),
            ),
        )
    }
}
