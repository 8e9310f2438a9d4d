// Stand-in for the app's GL render target (the first commit's app/gl/BitmapRenderTarget.java, out of the build with
// the GL chain under it, app/gl/RenderTarget.java and app/render/QuadFilter.java: an OpenGL texture target that can't
// run on this host). Here it is a plain bitmap target: the bitmap a render draws into, and a canvas over it. If the
// GL chain comes into the build, this file goes.
package app.gl

import android.graphics.Bitmap
import android.graphics.Canvas
import app.release.Releasable

/** The bitmap a render draws into (BackgroundTask kind 16 releases it first, then the handle, then the pool). */
class BitmapRenderTarget(val bitmap: Bitmap) : Releasable {
    /** A canvas that draws into [bitmap] (which must be mutable). */
    val canvas: Canvas by lazy { Canvas(bitmap) }

    override fun release() {
        if (!bitmap.isRecycled) bitmap.recycle()
    }
}
