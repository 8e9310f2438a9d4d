package app.feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tap.photo.boost.restoration.R

/**
 * The AI image result's feedback form (EntryComposableProvider kind 1): its [text] (the prompt the image is made
 * again from), typed or taken from one of [options]; Regenerate sends it ([onSubmit]) while [connected] and the text is
 * not blank; Upgrade ([onUpgrade]); Not now or outside closes it ([onDismiss]).
 */
@Composable
fun FeedbackDialog(
    text: String,
    connected: Boolean,
    options: List<String>,
    onTextChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onUpgrade: () -> Any?,
    onDismiss: () -> Any?,
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = { Text(stringResource(R.string.ai_image_edit_prompt)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = text,
                    onValueChange = onTextChange,
                    placeholder = { Text(stringResource(R.string.ai_image_edit_prompt_sheet_hint)) },
                )
                options.forEach { option ->
                    Text(option, Modifier.clickable { onTextChange(option) }.padding(vertical = 4.dp))
                }
            }
        },
        confirmButton = {
            Row {
                TextButton(onClick = { onUpgrade() }) { Text(stringResource(R.string.ai_image_save_dialog_upgrade)) }
                TextButton(onClick = onSubmit, enabled = connected && text.isNotBlank()) {
                    Text(stringResource(R.string.ai_image_regenerate))
                }
            }
        },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.ai_image_not_now)) } },
    )
}
