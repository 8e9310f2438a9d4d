package saving

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.support.composeIn
import app.support.composeValue
import tap.photo.boost.restoration.R
import toast.ErrorMessageSink

/** The merged nav renderer's save pieces: the saver of a screen, and the confirmation before a preset is used. */
object SaveUi {
    /** The screen's [Saver] (its storage-permission request bound to this composition); [onSaved] runs after each save. */
    @JvmStatic
    fun rememberSaver(context: Context, toaster: ErrorMessageSink, onSaved: Function0<*>, composer: Composer, changed: Int): Saver =
        composeValue(composer) {
            val saver = remember(context, toaster, onSaved) { Saver(context, toaster, onSaved) }
            saver.launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { saver.onPermission(it) }
            saver
        }

    /** Asks before [title] is used: Continue runs [onConfirm], Cancel (or outside) [onDismiss]. */
    @JvmStatic
    fun ConfirmDialog(title: String?, onDismiss: Function0<*>, onConfirm: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text(stringResource(R.string.continue_label)) } },
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.dialog_cancel)) } },
            title = { Text(title.orEmpty()) },
        )
    }
}
