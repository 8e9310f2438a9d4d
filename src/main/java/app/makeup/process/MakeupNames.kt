// The names under which applyMakeupTools and applyFaceResult call OpenCV and the logger (another
// shrink of the library than the one stubs/org/opencv follows), joined to those members.
package app.makeup.process

import android.graphics.Bitmap
import com.google.firebase.logger.Logger
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/** release() */
internal fun Mat.e() = i()

/** cols() */
internal fun Mat.b(): Int = c()

/** A copy with its own pixels. */
internal fun Mat.clone(): Mat = Mat(j(), c(), a()).also { pixels.copyInto(it.pixels) }

/** bitmapToMat */
internal fun Utils.a(bitmap: Bitmap, mat: Mat) = a(bitmap, mat, false)

/** matToBitmap */
internal fun Utils.b(bitmap: Bitmap, mat: Mat) = b(bitmap, mat, false)

/** cvtColor RGBA to RGB */
internal fun Imgproc.a(src: Mat, dst: Mat) = b(src, dst, 1)

/** The logger the error paths touch. */
internal val Logger.Companion.instance: Logger get() = getLogger("makeup")

/** What the error paths report to the app's log trees (ObjectHolder's Timber forest). */
internal fun timber.log.Timber.Forest.broadcastReset() = w("The makeup engine failed on this photo")
