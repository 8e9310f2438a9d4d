package homeui

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.home.compose.composedValue
import app.support.composeIn
import ff.b_2
import tap.photo.boost.restoration.R

/** Home's dialogs and its photo-access request. */
object HomeDialogs {
    /**
     * The photo-access request of home: the system dialog for the gallery permissions of this
     * Android version; [onResult] gets the answer (permission -> granted), [onGranted] runs when
     * any was granted.
     */
    @JvmStatic
    fun rememberMediaPermissionState(onGranted: () -> Unit, onResult: (Any?) -> Unit, composer: Composer, changed: Int): b_2 =
        composedValue(composer) {
            val permissions = remember {
                when {
                    Build.VERSION.SDK_INT >= 34 -> arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    )
                    Build.VERSION.SDK_INT >= 33 -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                    else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onResult(result)
                if (result.values.any { it }) onGranted()
            }
            remember(launcher) { b_2(launcher, permissions) }
        }

    /** Asks whether to use the preset [title]: confirm runs [onConfirm], dismiss [onDismiss]. */
    @JvmStatic
    fun PresetDialog(title: String, onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { Text(stringResource(R.string.home_preset_dialog_text)) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.home_preset_dialog_confirm)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.home_preset_dialog_cancel)) } },
        )
    }
}
