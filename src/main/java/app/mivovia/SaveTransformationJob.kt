/*
 * Collects saveViewModel.eventStream with a UriCounterCallback built from 1 and the IntState,
 * suspending while collection lasts.
 */
package app.mivovia

import app.gallery.TransformationSaveViewModel
import app.ui.media.UriCounterCallback
import state.IntState

class SaveTransformationJob(
    private val saveViewModel: TransformationSaveViewModel,
    private val args: IntState,
) {
    suspend fun run() {
        saveViewModel.eventStream.collect(UriCounterCallback(1, args))
    }
}
