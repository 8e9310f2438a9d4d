package app.system

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

object ContextUtils {
    /** Opens the system's settings page of this app (the gallery's way to a denied photo permission). */
    @JvmStatic
    fun openAppSettings(context: Context, options: Bundle?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
    }
}
