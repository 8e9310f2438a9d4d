/*
 * Keeps a single native engine handle for the whole process. initialize loads the native library
 * and creates the handle from a model path, processImage hands an image and a mask to the engine
 * and returns its output as a new ARGB_8888 Bitmap, and release frees the handle. A handle of 0
 * means there is no engine, and each method checks for it before calling native code.
 */
package tap.photo.boost.restoration.nativemakeup

import android.content.Context
import android.graphics.Bitmap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.opencv.android.Utils
import org.opencv.core.Mat
import app.nativelib.loadNativeLibrary

object MiGan {

    private var nativeHandle: Long = 0

    fun initialize(context: Context, modelPath: String): Boolean {
        // If the library fails to load, the existing handle is left as it was.
        if (!loadNativeLibrary(context)) {
            return false
        }

        // Re-initializing frees the earlier engine first, so if the new create then returns 0,
        // processImage returns null until a later initialize succeeds.
        if (nativeHandle != 0L) {
            nativeRelease(nativeHandle)
        }
        nativeHandle = nativeCreate(modelPath, false)
        return nativeHandle != 0L
    }

    fun processImage(image: Bitmap, mask: Bitmap): Bitmap? {
        if (nativeHandle == 0L) return null

        val imgMat = Mat()
        val maskMat = Mat()
        val resultMat = Mat()

        try {
            Utils.a(image, imgMat, false)
            Utils.a(mask, maskMat, false)

            val success = nativeProcess(nativeHandle, imgMat.a, maskMat.a, resultMat.a)

            // A false result, or a resultMat whose f() is true, falls through to return null.
            if (success && !resultMat.f()) {
                val resultBmp = Bitmap.createBitmap(
                    resultMat.c(),
                    resultMat.j(),
                    Bitmap.Config.ARGB_8888
                )
                Utils.b(resultBmp, resultMat, false)
                return resultBmp
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            // This runs on every path, including the early return of resultBmp and a caught
            // exception.
            imgMat.i()
            maskMat.i()
            resultMat.i()
        }

        return null
    }

    fun release() {
        if (nativeHandle != 0L) {
            nativeRelease(nativeHandle)
            nativeHandle = 0
        }
    }

    @JvmStatic
    private fun nativeCreate(modelPath: String, useGpu: Boolean): Long = MiGanStandIn.nativeCreate(modelPath, useGpu)
    @JvmStatic
    private fun nativeRelease(handle: Long) = MiGanStandIn.nativeRelease(handle)
    @JvmStatic
    private fun nativeProcess(handle: Long, imgAddr: Long, maskAddr: Long, resultAddr: Long): Boolean =
        MiGanStandIn.nativeProcess(handle, imgAddr, maskAddr, resultAddr)
}
