package app.context

import android.app.Activity
import android.content.Context
import app.network.ConnectionType
import app.network.NetworkUtils

/** The context's activity and network type, as BackgroundTask and ActionRunner ask for them. */
object ContextUtils {
    @JvmStatic
    fun findActivity(context: Context): Activity = deviceactions.findActivity(context)

    @JvmStatic
    fun connectionType(context: Context): ConnectionType = NetworkUtils.connectionType(context)
}
