package app.layout

import app.views.ViewHost

/** Refreshes a hosted view's drawable state, layout and drawing. */
object LayoutSync {
    @JvmStatic
    fun refreshState(host: ViewHost) = host.view.refreshDrawableState()

    @JvmStatic
    fun refreshLayout(host: ViewHost) = host.view.requestLayout()

    @JvmStatic
    fun refreshDrawing(host: ViewHost) = host.view.invalidate()
}
