package media

/**
 * The largest image, in pixels, that the editing tools load on this device.
 */
class ResolutionProvider(private val maxPixels: Int = DEFAULT_MAX_PIXELS) {
    fun provideResolution(): Int = maxPixels

    /** The same limit under the name the colorize comparison view model calls. */
    fun getImageResolution(): Int = maxPixels

    /** The same limit under the names the tool view models and the merged tasks call. */
    fun getResolution(): Int = maxPixels

    fun maxResolution(): Int = maxPixels

    operator fun invoke(): Int = maxPixels

    companion object {
        const val DEFAULT_MAX_PIXELS = 4_000_000
    }
}
