package platform

import androidx.compose.ui.platform.AbstractComposeView
import androidx.customview.poolingcontainer.PoolingContainerListener

/** A compose view's pooling-container listener: a release disposes [view]'s composition. */
class PoolingListener(@JvmField val view: AbstractComposeView) : PoolingContainerListener {
    override fun onRelease() = view.disposeComposition()
}
