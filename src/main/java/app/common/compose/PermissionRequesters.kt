package app.common.compose

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.content.ContextCompat
import app.common.Toaster
import app.permissions.PermissionRequester
import tap.photo.boost.restoration.R

/**
 * The requester of the storage permission that saving to the device needs before Android 10; null from
 * Android 10 on, or once granted (the save then runs at once). A grant runs [onGranted]; a refusal says
 * so through [toaster].
 */
@Composable
fun rememberPermissionRequester(context: Context, toaster: Toaster, onGranted: () -> Any?): PermissionRequester? {
    val granted = rememberUpdatedState(onGranted)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) granted.value() else toaster.show(R.string.video_storage_permission_denied)
    }
    val needed = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    return remember(needed, launcher) { if (needed) PermissionRequester { launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) } else null }
}
