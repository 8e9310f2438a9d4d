/*
 * Wraps a native face detection model. At construction the model is loaded from the app assets
 * inside a block given to e_2.c1 with the application scope, and its handle is stored for later
 * use. Detection passes a handle, a bitmap and a float array to native code and returns the native
 * integer result.
 */
package tap.photo.boost.restoration.nativelib

import analytics.AnalyticsProvider
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import bb.e_2
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.p0_2
import og.u_2
import og.z_2

class FaceDetectionNative (
    val context: Context,
    private val analyticsProvider: AnalyticsProvider,
    applicationScope: z_2,
    dispatcher: kotlinx.coroutines.scheduling.c_2,
) {
    private val dispatcher: u_2 = dispatcher

    private val modelLoadedState = d_2.f(false)
    val modelLoaded = p0_2(modelLoadedState)

    private var modelHandle: Long = 0
    private val faceBuffer = FloatArray(140)

    init {
        // Loads the native model and marks it as loaded
        e_2.c1(applicationScope) {
            modelHandle = initModel(context.assets)
            // Set only after the handle is assigned, so a true value means modelHandle already
            // holds the loaded model.
            modelLoadedState.value = true
        }
    }

    companion object {
        @JvmStatic
        fun runFaceDetection(handle: Long, inputImage: Bitmap, boundingBoxes: FloatArray): Int {
            return detectFaces(handle, inputImage, boundingBoxes)
        }

        @JvmStatic
        fun initModel(modelData: AssetManager): Long {
            return loadModel(modelData)
        }

        @JvmStatic
        private external fun detectFaces(handle: Long, inputImage: Bitmap, boundingBoxes: FloatArray): Int

        @JvmStatic
        private external fun loadModel(modelData: AssetManager): Long
    }
}
