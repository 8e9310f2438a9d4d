package app.wellevex

import ai.params.AspectRatio
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aigeneration.AiGenerationScreenState
import app.aigeneration2.AiGenerationType
import tap.photo.boost.restoration.R

/**
 * The AI generation screen: a prompt (blocked words marked), "Inspire me", the aspect ratio and
 * the generate button with its boost cost. A generate tap carries whether the prompt holds a
 * blocked word; a blocked prompt gets the blocked-words dialog instead of a generation.
 */
@Composable
fun AiGenerationScreen(
    state: AiGenerationScreenState,
    showBlockedWordsDialog: Boolean,
    onDismissBlockedWordsDialog: () -> Unit,
    onIntent: (AiGenerationIntent) -> Unit,
) {
    val highlight = remember(state) { HighlightWordsTransformer(state, state.nsfwWords) }
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onIntent(OnBack) }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
            Text(stringResource(R.string.create_with_text), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        OutlinedTextField(
            value = state.promptText,
            onValueChange = { onIntent(UpdatePromptText(it)) },
            modifier = Modifier.fillMaxWidth().height(160.dp),
            placeholder = { Text(stringResource(R.string.type_anything_to_generate_art), color = Color.Gray) },
            visualTransformation = highlight,
            colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.White, cursorColor = Color.White),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { onIntent(OnInspirePrompt) }) {
                Text(stringResource(R.string.inspire_me_title))
            }
            if (state.type == AiGenerationType.IMAGE) {
                OutlinedButton(onClick = { onIntent(OnShowAspectRatioSheet) }) {
                    Text(state.selectedAspectRatio.value)
                }
            }
        }
        Button(
            onClick = { onIntent(OnGenerateClick(state.containsBlockedWord())) },
            enabled = state.promptText.text.isNotBlank(),
            modifier = Modifier.fillMaxWidth().height(56.dp),
        ) {
            Text(stringResource(R.string.generate) + " · " + stringResource(R.string.credits, state.boostCost))
        }
    }
    if (state.showAspectRatioSheet) {
        AlertDialog(
            onDismissRequest = { onIntent(OnHideAspectRatioSheet) },
            title = { Text(stringResource(R.string.ai_generation_aspect_ratio_title)) },
            text = {
                Column {
                    AspectRatio.entries.forEach { ratio ->
                        Text(
                            ratio.value,
                            Modifier.fillMaxWidth().clickable {
                                onIntent(SelectAspectRatio(ratio))
                                onIntent(OnHideAspectRatioSheet)
                            }.padding(12.dp),
                            fontWeight = if (ratio == state.selectedAspectRatio) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            },
            buttons = {},
        )
    }
    if (showBlockedWordsDialog) {
        val video = state.type == AiGenerationType.VIDEO
        AlertDialog(
            onDismissRequest = onDismissBlockedWordsDialog,
            title = {
                Text(stringResource(if (video) R.string.ai_video_nsfw_words_blocked_dialog_title else R.string.ai_image_nsfw_words_blocked_dialog_title))
            },
            text = {
                Text(stringResource(if (video) R.string.ai_video_nsfw_words_blocked_dialog_message else R.string.ai_image_nsfw_words_blocked_dialog_message))
            },
            confirmButton = {
                TextButton(onClick = onDismissBlockedWordsDialog) {
                    Text(stringResource(if (video) R.string.ai_video_nsfw_words_blocked_dialog_positive_button else R.string.ai_image_nsfw_words_blocked_dialog_positive_button))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismissBlockedWordsDialog) {
                    Text(stringResource(if (video) R.string.ai_video_nsfw_words_blocked_dialog_negative_button else R.string.ai_image_nsfw_words_blocked_dialog_negative_button))
                }
            },
        )
    }
    if (state.showErrorDialog) {
        AlertDialog(
            onDismissRequest = { onIntent(OnDismissError) },
            title = { Text(stringResource(R.string.ai_generation_error_title)) },
            confirmButton = {
                TextButton(onClick = { onIntent(OnDismissError) }) { Text(stringResource(R.string.ai_generation_error_ok)) }
            },
        )
    }
}
