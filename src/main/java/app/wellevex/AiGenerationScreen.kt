package app.wellevex

import ai.params.AspectRatio
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.constraintlayout.compose.ConstraintLayout
import app.state3.MutableStateHolder
import app.style.StylePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.aigeneration.AiGenerationScreenState
import app.aigeneration2.AiGenerationType
import tap.photo.boost.restoration.R

/**
 * The AI generation screen: back and the aspect ratio over the tree's body (InspireMeScreenLambda, the content
 * of a ConstraintLayout): the title, the prompt field (blocked words marked, focused once it is placed), "Inspire
 * me", the photo to start from (a row to pick one, then its preview with the change icon: [onPickImage]) and the
 * generate button with its boost cost. A generate tap carries whether the prompt holds a blocked word; a blocked
 * prompt gets the blocked-words dialog instead of a generation.
 */
@Composable
fun AiGenerationScreen(
    state: AiGenerationScreenState,
    showBlockedWordsDialog: Boolean,
    onDismissBlockedWordsDialog: () -> Unit,
    onIntent: (AiGenerationIntent) -> Unit,
    onPickImage: () -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    val focused = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    // The click handlers tell this holder when the keyboard is to go.
    val keyboardHolder = remember { MutableStateHolder() }
    val keyboardRequest = keyboardHolder.state.value
    LaunchedEffect(keyboardRequest) {
        if (keyboardRequest != null) {
            keyboard?.hide()
            keyboardHolder.update(null)
        }
    }
    val scope = rememberCoroutineScope()
    val dispatcher = remember(scope) { StylePolicy(scope) }
    val contentTracker = remember { mutableStateOf(Unit) }
    Column(Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding()) {
        Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onIntent(OnBack) }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
            if (state.type == AiGenerationType.IMAGE) {
                OutlinedButton(onClick = { onIntent(OnShowAspectRatioSheet) }) {
                    Text(state.selectedAspectRatio.value)
                }
            }
        }
        ConstraintLayout(Modifier.fillMaxWidth().padding(16.dp)) {
            // ConstraintLayout itself now tracks its content and its helpers; the body's own tracking gets no-ops.
            InspireMeScreenLambda(
                contentTracker, r5.k(this), {}, focusRequester, state, state.nsfwWords, onIntent, focused, focusManager,
                keyboardHolder, dispatcher, onPickImage,
            ).invoke(currentComposer, 0)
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
        // The tree's blocked-words dialog (DialogContentLambda: variant 0 the video one, 1 the image one); either
        // answer closes it, leaving the marked prompt to edit.
        DialogContentLambda(onDismissBlockedWordsDialog, onDismissBlockedWordsDialog, if (state.type == AiGenerationType.VIDEO) 0 else 1)
            .invoke(Unit, currentComposer, 0)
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
