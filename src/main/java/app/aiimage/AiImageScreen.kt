package app.aiimage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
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
import ai.imageloading.AiImageLoadingState
import android.net.Uri
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import app.brarelor.ControlItem
import app.brarelor.EditPromptAction
import app.brarelor.FinishAction
import app.brarelor.ImageBoxContent
import app.brarelor.OnPresetSelected
import app.brarelor.RegenerateAction
import app.brarelor.SaveAction
import ui.model.PresetThemeUiModel
import app.media.ImageRef
import app.mvi.UiIntent
import app.style.SliderStyle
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
 * The AI image screen of the AiImageDestination: its title and prompt, the image box (the tree's
 * ImageBoxContent: the blurred photo under the progress while the server works, then the before/after
 * comparison of [source] and [result]), the comparison hint until it is first used, the presets of the opened
 * preset's theme ([presetGroups], with "More styles" for them all), Edit prompt (a prompt's image), Regenerate,
 * Save, Share and back. Every tap but Share goes to [onIntent] (the tree's AiImageIntentHandler).
 */
@Composable
fun AiImageResultScreen(
    title: String,
    prompt: String?,
    source: Uri,
    result: Uri?,
    placeholderImageUrl: String?,
    loading: AiImageLoadingState,
    failed: Boolean,
    saved: Boolean,
    compareHint: Boolean,
    presetGroups: List<PresetThemeUiModel>?,
    editablePrompt: Boolean,
    onIntent: (UiIntent) -> Unit,
    onShare: () -> Unit,
) {
    val progress = if (loading.statusText.isEmpty()) loading.copy(statusText = stringResource(R.string.ai_image_generating)) else loading
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        BackTitleRow(title) { onIntent(FinishAction) }
        if (!prompt.isNullOrBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(prompt, color = Color.LightGray, modifier = Modifier.weight(1f))
                if (editablePrompt) {
                    TextButton(onClick = { onIntent(EditPromptAction) }) { Text(stringResource(R.string.ai_image_edit_prompt)) }
                }
            }
        }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            ImageBoxContent(
                isVisible = loading.isLoading,
                isEnabled = true,
                beforeImage = ImageRef(source),
                afterImage = result?.let { ImageRef(it) },
                imageUrl = ImageRef(source),
                shape = SliderStyle(RoundedCornerShape(16.dp)),
                onImageClick = onIntent,
                progressInfo = progress,
                isLoading = false,
                paddingValues = PaddingValues(0.dp),
                overlayImage = null,
                fallbackImageUrl = placeholderImageUrl,
            )
            if (failed && !loading.isLoading) {
                Text(stringResource(R.string.ai_generation_error_title), color = Color(0xFFFF8A80), modifier = Modifier.align(Alignment.Center))
            }
        }
        if (compareHint && result != null && !loading.isLoading) {
            Text(stringResource(R.string.ai_image_compare_hint), color = Color.White)
        }
        if (saved) {
            Text(stringResource(R.string.ai_image_saved), color = Color(0xFFB9F6CA))
        }
        val presets = presetGroups?.flatMap { it.presets }.orEmpty()
        if (presets.isNotEmpty()) {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                presets.take(3).forEach { preset ->
                    OutlinedButton(onClick = { onIntent(OnPresetSelected(preset)) }, enabled = !loading.isLoading) { Text(preset.name) }
                }
                OutlinedButton(onClick = { onIntent(ControlItem) }) { Text(stringResource(R.string.ai_image_more_styles)) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onIntent(RegenerateAction) }, enabled = !loading.isLoading, modifier = Modifier.weight(1f).height(56.dp), contentPadding = PaddingValues(horizontal = 4.dp)) {
                Text(stringResource(R.string.ai_image_regenerate))
            }
            Button(onClick = { onIntent(SaveAction) }, enabled = !loading.isLoading && result != null && !saved, modifier = Modifier.weight(1f).height(56.dp), contentPadding = PaddingValues(horizontal = 4.dp)) {
                Text(stringResource(R.string.ai_image_save))
            }
            Button(onClick = onShare, enabled = !loading.isLoading && result != null, modifier = Modifier.weight(1f).height(56.dp), contentPadding = PaddingValues(horizontal = 4.dp)) {
                Text(stringResource(R.string.ai_image_share))
            }
        }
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
