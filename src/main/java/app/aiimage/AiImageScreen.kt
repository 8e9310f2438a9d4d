package app.aiimage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import app.pages.SelectableRowItems
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import ui.model.PresetUiModel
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

/**
 * The presets of the opened preset's theme ("More styles"), the shown one ([selected]) marked: the tree's list
 * (SelectableRowItems kind 1, its items SelectableItemRow); a pick closes the sheet and goes to [onIntent] (OnPresetSelected).
 */
@Composable
fun AiImagePresetSheet(presetGroups: List<PresetThemeUiModel>, selected: PresetUiModel?, onIntent: (UiIntent) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.ai_image_more_styles)) },
        text = {
            if (selected != null) {
                LazyColumn(Modifier.heightIn(max = 420.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    SelectableRowItems(presetGroups.flatMap { it.presets }, selected, { intent -> onDismiss(); onIntent(intent as UiIntent) }, 1).invoke(this)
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
