package app.camera

import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

/**
 * Where the pack camera's shot lands (app.camera.ActionRunner kind 0, the first commit's `u_2` kind 4): CameraX's
 * save callback of the picture taken into [file]. Once it is saved, [onSaved] gets its uri (the one CameraX
 * reports, else the file's), which the camera screen keeps as its photo. [context] and [content] are what the
 * shot was taken for; the tree shows no handling of a failed shot, so an error leaves the screen as it is.
 */
class ImageSavedCallback(
    @Suppress("unused") private val context: Context,
    private val file: File,
    private val onSaved: (Any?) -> Any?,
    @Suppress("unused") private val content: DestinationContent,
    @Suppress("unused") private val kind: Int,
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        onSaved(outputFileResults.savedUri ?: Uri.fromFile(file))
    }

    override fun onError(exception: ImageCaptureException) = Unit
}
