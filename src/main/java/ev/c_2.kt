// The activity of a context, under the shrunk name the first commit's nav host (UiHelpers.appNavHost) calls.
package ev

import android.app.Activity
import android.content.Context
import app.restoration.findActivity

object c_2 {
    /** The activity that [context] is or wraps (the nav host's LocalContext); null when it wraps none. */
    @JvmStatic
    fun j(context: Context): Activity? = context.findActivity()
}
