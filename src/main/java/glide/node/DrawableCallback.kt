package glide.node

import android.graphics.drawable.Drawable
import o4.l_2

/** Redraws the node when a drawable invalidates and schedules its frames on the main handler. */
internal class DrawableCallback(
    val owner: GlideImagePainter,
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        l_2.j(owner)
    }

    /**
     * The time is absolute, as Handler.postAtTime expects, so it is passed through unchanged.
     */
    override fun scheduleDrawable(
        d: Drawable,
        what: Runnable,
        time: Long,
    ) {
        NodeProperties.mainHandler.value.postAtTime(what, time)
    }

    override fun unscheduleDrawable(
        d: Drawable,
        what: Runnable,
    ) {
        // Removes every pending post of this runnable, whichever drawable scheduled it.
        NodeProperties.mainHandler.value.removeCallbacks(what)
    }
}
