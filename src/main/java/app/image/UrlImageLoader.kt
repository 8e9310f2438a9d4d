package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the image at [url] with Glide into [bitmap] (ComposeUtils.loadImageFromUrl); leaving the
 * effect cancels the load. A failed load leaves the state as it is.
 */
fun DisposableEffectScope.loadUrlImage(context: Context, url: String, bitmap: MutableState<Bitmap?>): DisposableEffectResult {
    val target = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            bitmap.value = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            bitmap.value = null
        }
    }
    val requests = Glide.with(context.applicationContext)
    requests.asBitmap().load(url).into(target)
    return onDispose { requests.clear(target) }
}
