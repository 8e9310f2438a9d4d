/*
 * Adds a picked media item to the picker's selection, optionally only after a face check. With id
 * 0 the item is added directly, and any other id runs checkFace. The face check runs only when the
 * arguments ask for checkFaceSize and the filter is a UriFilterState; otherwise the item is simply
 * added. A failed check stores the filter on the view model and navigates to a face error
 * destination instead of selecting.
 */
package app.mivovia.edit

import app.face.mnn.DetectResult
import app.navigation3.NavigationChannel
import app.work.ArgumentsHelper
import kotlinx.coroutines.CoroutineScope
import eldelin.PhotoUiUtils
import selection.FilterState
import mediafilter.UriFilterState
import navargs.ArgEncoder
import routes.RouteBuilder

class FaceCheckSuspend(
    val receiver: MediaPickerViewModel,
    val uriFilter: FilterState,
    val id: Int,
) : suspend (CoroutineScope) -> Unit {
    suspend fun checkFace() {
        if (!(ArgumentsHelper.getBoolean(receiver.arguments, "checkFaceSize") && uriFilter is UriFilterState)) {
            receiver.addSelectedItem(uriFilter)
            return
        }
        val selectedMedia = (uriFilter as UriFilterState).uri
        // validateMedia suspends, and only SUCCESS_FACE_OK leads to selection.
        val detectRes = receiver.validateMedia(selectedMedia)
        if (detectRes == DetectResult.SUCCESS_FACE_OK) {
            receiver.addSelectedItem(uriFilter)
        } else {
            // On failure the filter is kept as filterState before navigating. The encoded route
            // flag is always true here, since this branch runs only when detection did not
            // succeed.
            receiver.filterState = uriFilter
            PhotoUiUtils.addDefaultItem(
                receiver.mediaPickerDirections.target as NavigationChannel,
                RouteBuilder.build("FaceErrorDestination", arrayOf(ArgEncoder.encode(!(detectRes == DetectResult.SUCCESS_FACE_OK)))),
            )
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> receiver.addSelectedItem(uriFilter)
            else -> checkFace()
        }
    }
}
