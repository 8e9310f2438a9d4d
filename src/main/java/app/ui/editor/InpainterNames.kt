package app.ui.editor

import android.graphics.Bitmap
import app.camera.TaskSuspendLambda
import app.face.mnn.VisionConfig
import kotlinx.coroutines.CoroutineDispatcher
import tap.photo.boost.restoration.nativemakeup.MiGan

// The members the remove tool calls on its inpainter (app.inpainting.MiganInpainter, the first commit's VisionConfig).

/** The inpainter's own dispatcher: the model loads and runs there. */
internal val VisionConfig.dispatcher: CoroutineDispatcher get() = defaultDispatcher

/** Loads the MI-GAN model once (TaskSuspendLambda's task 11: the asset copied to the files, then the engine). */
internal suspend fun VisionConfig.onLoad() {
    TaskSuspendLambda(11, this).invoke(null)
}

/** The image with the opaque part of the mask filled in, or null when the model can't run. */
internal suspend fun VisionConfig.inpaint(image: Bitmap, mask: Bitmap): Bitmap? {
    onLoad()
    return if (initialized) MiGan.processImage(image, mask) else null
}
