package app.inpainting

import android.content.Context
import android.graphics.Bitmap
import app.files.copyAssetToCache
import kotlinx.coroutines.CoroutineDispatcher
import tap.photo.boost.restoration.nativemakeup.MiGan

/**
 * Erases the masked part of an image with the MI-GAN inpainting model; the model is loaded once,
 * on the inpainter's own dispatcher.
 */
class MiganInpainter(
    private val context: Context,
    val dispatcher: CoroutineDispatcher,
) {
    @Volatile
    var initialized: Boolean = false

    fun onLoad() {
        if (initialized) return
        val modelPath = copyAssetToCache(context, MODEL_ASSET).absolutePath
        initialized = MiGan.initialize(context, modelPath)
    }

    /** The image with the opaque part of the mask filled in, or null when the model can't run. */
    fun inpaint(image: Bitmap, mask: Bitmap): Bitmap? {
        onLoad()
        return if (initialized) MiGan.processImage(image, mask) else null
    }

    companion object {
        const val MODEL_ASSET = "migan_inpainter_quant8.mnn"
    }
}
