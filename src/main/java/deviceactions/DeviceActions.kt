package deviceactions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.photo.openStoreListing as openListing

/** The activity [context] belongs to; a context that wraps none fails. */
fun findActivity(context: Context): Activity {
    var current = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}

/** Opens the app's store listing. */
fun openStoreListing(context: Context) = context.openListing()
