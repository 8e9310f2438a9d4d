package app.pools

import android.graphics.Bitmap
import app.release.Releasable

/**
 * The bitmaps a render keeps for reuse (BackgroundTask kind 16 releases the pool last): its release recycles each
 * and empties it.
 */
class ResourcePool : Releasable {
    val bitmaps = mutableListOf<Bitmap>()

    override fun release() {
        bitmaps.forEach { if (!it.isRecycled) it.recycle() }
        bitmaps.clear()
    }
}
