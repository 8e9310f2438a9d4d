package app.cropimage

import android.net.Uri
import app.dispatch.i1_2
import androidx.compose.runtime.snapshotFlow
import editor.CropEditor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import request.CropRequest
import viewmodel.ScreenViewModel

/**
 * Saves [request] on the view model's IO dispatcher.
 * [SaveStarted] is sent first, then [FinishSuccess] with the saved file, or [FinishFailure] if the
 * save throws.
 */
fun cropSaveCoroutine(cropViewModel: CropViewModel, request: CropRequest): suspend CoroutineScope.() -> Unit = {
    cropViewModel.events.send(SaveStarted)
    try {
        // The save runs on the IO dispatcher; this coroutine resumes on its own context
        // afterwards.
        val savedFile = withContext(cropViewModel.ioDispatcher) {
            cropViewModel.permanentTransformationFileSaver.save(request)
        }
        cropViewModel.events.send(FinishSuccess(Uri.fromFile(savedFile), null))
    } catch (e: Throwable) {
        // Any throwable from the save ends here. Because events is a rendezvous channel, this send
        // suspends until a collector receives it.
        cropViewModel.events.send(FinishFailure)
    }
}

/**
 * Watches the editor's snapshot state and hands every new value to [screenViewModel].
 */
fun cropEditorObserver(cropEditor: CropEditor, screenViewModel: ScreenViewModel, state: i1_2): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { cropEditor.getCropRequest() }
        .collect { request -> screenViewModel.onCropRequestChanged(request, state) }
}
