package app.aiimage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import app.brarelor.OnPresetSelected
import ui.model.PresetThemeUiModel
import app.mvi.UiIntent
import tap.photo.boost.restoration.R

/** The AI screens' top row on their dark background: back, then the title. */
@Composable
internal fun BackTitleRow(title: String, onBack: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
        }
        Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}

/** The presets of the opened preset's theme ("More styles"): a tap picks one ([onIntent] OnPresetSelected). */
@Composable
fun AiImagePresetSheet(presetGroups: List<PresetThemeUiModel>, onIntent: (UiIntent) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.ai_image_more_styles)) },
        text = {
            Column {
                presetGroups.flatMap { it.presets }.forEach { preset ->
                    Text(preset.name, Modifier.fillMaxWidth().clickable { onDismiss(); onIntent(OnPresetSelected(preset)) }.padding(12.dp))
                }
            }
        },
        buttons = {},
    )
}

/**
 * A dialog of the AI image screen: [message] under [title], [confirm] and [dismiss] buttons (dismissing the
 * dialog either way).
 */
@Composable
fun AiImageDialog(title: String?, message: String, confirm: String, onConfirm: () -> Unit, dismiss: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(it) } },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirm) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismiss) } },
    )
}
