package app.wellevex

import ai.params.AspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.state3.MutableStateHolder
import app.style.StylePolicy
import androidx.compose.ui.res.stringResource
import app.aigeneration.AiGenerationScreenState
import app.codec.AbstractDecoder
import app.ui.compose.CallbackAdapter
import app.aigeneration2.AiGenerationType
import com.bumptech.glide.c_2
import tap.photo.boost.restoration.R

/**
 * The AI generation screen: the tree's body (com.bumptech.glide.c_2.a: back, the aspect ratio, the prompt with its
 * blocked words marked, "Inspire me", the photo to start from ([onPickImage]) and the generate button with its
 * boost cost), its aspect-ratio sheet and the blocked-words dialog. A generate tap carries whether the prompt holds a
 * blocked word; a blocked prompt gets the blocked-words dialog instead of a generation.
 */
@Composable
fun AiGenerationScreen(
    state: AiGenerationScreenState,
    showBlockedWordsDialog: Boolean,
    onDismissBlockedWordsDialog: () -> Unit,
    onIntent: (AiGenerationIntent) -> Unit,
    onPickImage: () -> Unit = {},
) {
    // The click handlers tell this holder when the keyboard is to go.
    val keyboardHolder = remember { MutableStateHolder() }
    val keyboard = LocalSoftwareKeyboardController.current
    val keyboardRequest = keyboardHolder.state.value
    LaunchedEffect(keyboardRequest) {
        if (keyboardRequest != null) {
            keyboard?.hide()
            keyboardHolder.update(null)
        }
    }
    val scope = rememberCoroutineScope()
    val dispatcher = remember(scope) { StylePolicy(scope) }
    // The tree's screen body (ToolbarContent kind 0 is its restart scope).
    c_2.a(state, dispatcher, keyboardHolder, onPickImage, onIntent, state.nsfwWords, currentComposer, 0)
    if (state.showAspectRatioSheet) {
        AlertDialog(
            onDismissRequest = { onIntent(OnHideAspectRatioSheet) },
            title = { Text(stringResource(R.string.ai_generation_aspect_ratio_title)) },
            text = {
                Column {
                    // The tree's row of the sheet (AbstractDecoder.SelectedRatioItem, restarted by ContentLambda kind 0).
                    // A picked ratio reaches the intents through the tree's CallbackAdapter kind 1 (SelectAspectRatio).
                    val onRatio = remember(onIntent) { CallbackAdapter(1, onIntent) }
                    AspectRatio.entries.forEach { ratio ->
                        AbstractDecoder.SelectedRatioItem(ratio, ratio == state.selectedAspectRatio, {
                            onRatio(ratio)
                            onIntent(OnHideAspectRatioSheet)
                        }, currentComposer, 0)
                    }
                }
            },
            buttons = {},
        )
    }
    if (showBlockedWordsDialog) {
        // The tree's blocked-words dialog (DialogContentLambda: variant 0 the video one, 1 the image one); either
        // answer closes it, leaving the marked prompt to edit.
        DialogContentLambda(onDismissBlockedWordsDialog, onDismissBlockedWordsDialog, if (state.type == AiGenerationType.VIDEO) 0 else 1)
            .invoke(Unit, currentComposer, 0)
    }
}
