package app.resources

import android.graphics.Bitmap
import app.release.Releasable

/**
 * A handle on one bitmap of a render (BackgroundTask kind 16 releases it after the render target and before the
 * pool): its release recycles the bitmap.
 */
class ResourceHandle(val bitmap: Bitmap) : Releasable {
    override fun release() {
        if (!bitmap.isRecycled) bitmap.recycle()
    }
}
