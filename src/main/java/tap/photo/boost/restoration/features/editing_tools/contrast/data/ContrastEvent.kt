package tap.photo.boost.restoration.features.editing_tools.contrast.data

import android.graphics.Bitmap

/** One-off events of the contrast screen. */
sealed class ContrastEvent {
    /** A new preview at the current contrast. */
    data class ShowResult(val result: Bitmap) : ContrastEvent()

    /** The image could not be loaded. */
    object LoadFailed : ContrastEvent()
}
