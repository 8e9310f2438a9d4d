package saving

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import tap.photo.boost.restoration.R
import toast.ErrorMessageSink

/**
 * A save of the merged nav renderer's screens into the device's photos: before Android 10 it asks
 * for the storage permission first; the save runs once it may, then [onSaved]. A refused permission
 * tells the user the file could not be saved. As the gate of app/camera/ActionRunner kind 5 its
 * [launch] asks alone: [onSaved] runs the save that the caller put in its pending state.
 */
class Saver(private val context: Context, private val toaster: ErrorMessageSink, private val onSaved: Function0<*>) : app.permissions.PermissionRequester {
    internal var launcher: ActivityResultLauncher<String>? = null
    private var pending: (() -> Unit)? = null

    fun save(action: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            pending = action
            launcher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        action()
        onSaved.invoke()
    }

    override fun launch() = save {}

    internal fun onPermission(granted: Boolean) {
        val action = pending ?: return
        pending = null
        if (granted) {
            action()
            onSaved.invoke()
        } else {
            toaster.show(R.string.error_message_save_failed)
        }
    }
}
