package app.network

import android.content.Context
import module.ContextModule

/** The type of the device's current network connection (NONE when offline). */
object NetworkUtils {
    @JvmStatic
    fun connectionType(context: Context): ConnectionType = ContextModule(context, 4).getDeviceInfo()
}
