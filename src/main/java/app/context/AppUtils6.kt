package app.context

import android.content.Context
import activity.HostActivity

/** DispatchingCollector kind 0's context helper: the activity a context belongs to. */
object AppUtils6 {
    @JvmStatic
    fun unwrapContext(context: Context): HostActivity = deviceactions.findActivity(context)
}
