/*
 * Delivers a finished, occluded screenshot. It stores a copy in the capturer's bitmapSource,
 * rotated 90 degrees in landscape, then passes the bitmap to the listener, rotated if requested,
 * or null while the taker is inactive. Finally it polls one entry from bitmapSource.bitmaps.
 */
package screenshot.occlusion

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix

class ScreenshotCompletion(
    val processor: ScreenshotCapturer,
    val bitmap: Bitmap,
    val activity: Activity?,
    val listener: BitmapCallback,
    val rotated: Boolean
) {
    fun deliverResult() {
        val p = processor
        val b = bitmap
        // activity must be non-null here; a null throws, and drawOcclusions accepts a null
        // activity and passes it into this completion.
        val act = activity!!
        val displayMetrics = act.resources.displayMetrics
        val isLandscape = displayMetrics.widthPixels > displayMetrics.heightPixels
        val bridge = p.bitmapSource

        if (!isLandscape) {
            bridge.addBitmap(b)
        } else {
            val timestampMatrix1 = Matrix().apply {
                postRotate(90f)
            }
            val timestampSafeBitmap1 =
                Bitmap.createBitmap(b, 0, 0, b.width, b.height, timestampMatrix1, true)
            val finalMatrix2 = Matrix().apply {
                postRotate(90f)
            }
            val finalRotatedBitmap2 =
                Bitmap.createBitmap(b, 0, 0, b.width, b.height, finalMatrix2, true)
            bridge.addBitmap(finalRotatedBitmap2)
        }

        // While the taker is inactive, the listener receives null instead of a
        // bitmap.
        if (!p.screenshotTaker.isActive) {
            listener.onBitmapReady(null)
        } else if (!rotated) {
            listener.onBitmapReady(b)
        } else {
            val finalMatrix = Matrix().apply {
                postRotate(90f)
            }
            val finalRotatedBitmap =
                Bitmap.createBitmap(b, 0, 0, b.width, b.height, finalMatrix, true)
            listener.onBitmapReady(finalRotatedBitmap)
        }

        // Locks on bitmapSource while polling, so the removal does not interleave with code
        // synchronized on the same object.
        synchronized(bridge) {
            bridge.bitmaps.poll()
        }
    }
}
