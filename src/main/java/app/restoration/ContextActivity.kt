package app.restoration

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity that [this] context is or wraps; null when it wraps none (ActionCallback kind 0's ad preload). */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
