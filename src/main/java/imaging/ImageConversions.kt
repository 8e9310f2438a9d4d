package imaging

import android.graphics.Bitmap
import org.opencv.core.Mat

/** Bitmap to OpenCV conversions under the name the merged coroutine bodies call. */
object ImageConversions {
    /** The bitmap's pixels as a 4-channel Mat. */
    @JvmStatic
    fun bitmapToMat(bitmap: Bitmap): Mat = bitmap.toMat()
}
