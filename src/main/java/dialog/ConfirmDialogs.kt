package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.support.composeIn
import tap.photo.boost.restoration.R

/** The app's confirm dialog as the lowered code calls it. */
object ConfirmDialogs {
    /** "Are you sure?": the confirm button runs [onConfirm]; Cancel or a tap outside runs [onDismiss]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(modifier: Modifier?, onDismiss: Function0<*>, onConfirm: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) {
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { TextButton(onClick = { onConfirm() }) { Text(stringResource(R.string.avatars_confirm_yes)) } },
                modifier = modifier ?: Modifier,
                dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.kit_cancel)) } },
                title = { Text(stringResource(R.string.avatars_confirm_title)) },
            )
        }
}
