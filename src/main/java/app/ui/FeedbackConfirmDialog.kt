package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tap.photo.boost.restoration.R

/**
 * The confirmation of the AI image result's feedback form (EntryComposableProvider kind 1): Regenerate makes the image
 * again from the typed prompt ([onConfirm]), Edit prompt goes back to the form ([onBackToForm]), outside closes it
 * ([onDismiss]).
 */
@Composable
fun FeedbackConfirmDialog(onConfirm: () -> Any?, onBackToForm: () -> Any?, onDismiss: () -> Any?) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = { Text(stringResource(R.string.ai_image_regenerate)) },
        confirmButton = { TextButton(onClick = { onConfirm() }) { Text(stringResource(R.string.ai_image_regenerate)) } },
        dismissButton = { TextButton(onClick = { onBackToForm() }) { Text(stringResource(R.string.ai_image_edit_prompt)) } },
    )
}
