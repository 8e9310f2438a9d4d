package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.content.ContextCompat
import contracts.MediaPermissionContract
import tap.photo.boost.restoration.R
import toast.Toaster

/**
 * The requester of the photo permission (the tree's MediaPermissionContract, photos only), in the form of the storage
 * one (app.common.compose.rememberPermissionRequester): null once a photo permission is granted (the step then runs
 * at once); else its launch asks, a grant runs [onGranted] and a refusal says so through [toaster].
 */
@Composable
fun rememberMediaPermission(context: Context, toaster: Toaster, onGranted: () -> Any?): PermissionRequester? {
    val granted = rememberUpdatedState(onGranted)
    val contract = remember { MediaPermissionContract(1) }
    val launcher = rememberLauncherForActivityResult(contract) { isGranted ->
        if (isGranted) granted.value() else toaster.show(R.string.permission_denied_message)
    }
    val needed = contract.permissions.none { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    return remember(needed, launcher) { if (needed) PermissionRequester { launcher.launch(null) } else null }
}
