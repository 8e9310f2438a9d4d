package tracking

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import contracts.MediaPermissionContract

/** The photo permission request of a screen: [launch] asks, the answer goes to the screen's callback. */
class MediaPermissionRequest(private val launcher: androidx.activity.result.ActivityResultLauncher<Unit?>) {
    fun launch() = launcher.launch(null)

    /** The name home's intent handler asks by (TalneRixIntentHandler's RequestPermission, as app.permission.PermissionRequester). */
    fun request() = launch()
}

/** A photo permission request whose answer goes to [onResult] and, when given, to [onGranted]. */
@Composable
fun rememberMediaPermission(onGranted: () -> Unit = {}, onResult: (Boolean) -> Unit = {}): MediaPermissionRequest {
    val launcher = rememberLauncherForActivityResult(MediaPermissionContract(1)) { granted ->
        onResult(granted)
        if (granted) onGranted()
    }
    return remember(launcher) { MediaPermissionRequest(launcher) }
}
