package tap.photo.boost.restoration.features.editing_tools.contrast.data

import android.graphics.Bitmap
import android.net.Uri

/** One-off events of the contrast screen. */
sealed class ContrastEvent {
    /** A new preview at the current contrast. */
    data class ShowResult(val result: Bitmap) : ContrastEvent()

    /** The image could not be loaded. */
    object LoadFailed : ContrastEvent()

    /** The shown contrast was written to a file: the tool's result. */
    data class FinishSuccess(val afterImageUri: Uri) : ContrastEvent()

    /** The tool's result is being made (app.avatars.jobs.AvatarSuspendWorker kind 3 sends it first): the saving loader shows. */
    object ShowProgress : ContrastEvent()
}
