package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import saving.SaveUi

/** The image preview's style confirmation: the confirm dialog of saving.SaveUi under the name the entry calls. */
@Composable
fun ModelConfirmDialog(title: String, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    SaveUi.ConfirmDialog(title, onDismiss, onConfirm, currentComposer, 0)
