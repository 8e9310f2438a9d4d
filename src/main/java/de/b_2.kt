// Glide's CustomTarget under the shrunk name the tree extends, its callbacks under their shrunk names: b the loaded
// resource, e the load cleared.
package de

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

abstract class b_2<R : Any> : CustomTarget<R>() {
    open fun b(resource: R) {}

    open fun e(placeholder: Drawable?) {}

    override fun onResourceReady(resource: R, transition: Transition<in R>?) = b(resource)

    override fun onLoadCleared(placeholder: Drawable?) = e(placeholder)
}
