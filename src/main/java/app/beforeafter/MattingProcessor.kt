/*
 * Loads a matting model from assets into a native engine once, at construction, and then turns
 * bitmaps into mask bitmaps. Construction copies the model to the cache, loads the native library
 * and creates an engine handle, throwing IllegalStateException if any step fails. matte fills a
 * Mat from the bitmap, runs the native processFrames call and copies the output into a new
 * ARGB_8888 bitmap of the input's size.
 */
package app.beforeafter

import android.content.Context
import android.graphics.Bitmap
import app.files.copyAssetToCache
import app.nativelib.loadNativeLibrary
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import ru.selvitra.matting.MattingNative

/**
 * Processes images using the matting engine
 */
class MattingProcessor(context: Context) {
    val engine: MattingNative

    init {
        val modelPath = copyAssetToCache(context, "u2netp_320_w8.mnn").absolutePath

        // Create matting engine
        engine = MattingNative()
        // The library must be loaded before createEngine is called.
        if (!loadNativeLibrary(context)) {
            throw IllegalStateException("Failed to load native library")
        }
        val handle = try {
            MattingNative.createEngine(modelPath)
        } catch (e: UnsatisfiedLinkError) {
            throw IllegalStateException("Matting native method not available", e)
        }
        // The handle is stored before the zero check, so a zero handle is kept on the engine when
        // construction throws.
        engine.nativeHandle = handle
        if (handle == 0L) {
            throw IllegalStateException("Failed to create engine instance")
        }
    }

    /**
     * Process a bitmap and return the mask
     */
    fun matte(bitmap: Bitmap): Bitmap {
        val mat = Mat()
        val out = Mat()
        return try {
            // Convert bitmap to Mat and drop the alpha channel when present
            Utils.a(bitmap, mat, /* unpremultiplyAlpha */ false)
            if (mat.a() == 4) {
                Imgproc.b(mat, mat, 1)
            }

            // Run the matting engine
            val handle = engine.nativeHandle
            // A zero handle fails here with IllegalArgumentException before any native call.
            require(handle != 0L)
            if (!MattingNative.processFrames(handle, mat.a, out.a)) {
                throw IllegalStateException("processing failure")
            }
            val opaqueBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Utils.b(opaqueBitmap, out, true)
            opaqueBitmap
        } finally {
            // Both Mats reach this step whether processing succeeds or throws.
            mat.i()
            out.i()
        }
    }
}
