package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import saving.SaveUi

/** The image preview's style confirmation: the confirm dialog of saving.SaveUi under the name the entry calls (its confirm the merged ResultAction kind 8). */
@Composable
fun ModelConfirmDialog(title: String, onDismiss: () -> Any?, onConfirm: () -> Any?) =
    SaveUi.ConfirmDialog(title, onDismiss, onConfirm, currentComposer, 0)
