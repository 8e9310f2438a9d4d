package system

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The system's own screens that the app opens. */
object SystemScreens {
    /** The app's page in the system settings ([uri]: another package's, when given). */
    fun open(context: Context, uri: Uri?) {
        val target = uri ?: Uri.fromParts("package", context.packageName, null)
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
