/*
 * Runs one of several coroutine bodies chosen by kind, each casting target to the object it
 * updates and reading flag as its switch. Kind 0 reloads the media picker's list, and kinds 1 to 3
 * refresh an image-effect preview, then either start auto preview or stop processing. Kind 4
 * copies a text field's selection to the clipboard and kind 5 sets a boolean state. Any other kind
 * animates an anchored draggable state to flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterialApi::class)

package app.mivovia.edit

import app.background.tasks.SmoothPreviewViewModel
import app.beforeafter.BlurViewModel
import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.animateTo
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import app.drawing.SharpenViewModel
import app.mediapicker.MediaPickerViewModel
import app.coroutine.dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import repository.MediaRepositoryTask

class StateUpdateSuspendLambda(
    private val flag: Boolean,
    private val target: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds the same object with the first two arguments swapped.
     */
    constructor(target: Any?, flag: Boolean, kind: Int) : this(flag, target, kind)

    /** The launch sites' form, with the completion continuation (always null) before the kind. */
    constructor(target: Any?, flag: Boolean, completion: Any?, kind: Int) : this(flag, target, kind)

    /**
     * Shows loading only when flag is set but always clears isLoading at the end, so a refresh
     * without flag never raises the indicator.
     */
    suspend fun refreshMediaList() {
        val viewModel = target as MediaPickerViewModel
        if (flag) {
            viewModel.isLoading.value = true
        }
        viewModel.registerObserver()
        val mediaImport = viewModel.repository
        // Runs the repository task on the repository's dispatcher, mode 0 when showAllMedia is
        // false and mode 1 when it is true. The result is cast to Boolean, so the task must yield
        // one.
        val hasMedia = if (!(viewModel.showAllMedia.value as Boolean)) {
            withContext(mediaImport.dispatcher, MediaRepositoryTask(mediaImport, 0))
        } else {
            withContext(mediaImport.dispatcher, MediaRepositoryTask(mediaImport, 1))
        }
        // A false result emits true on showProgress before the list is reloaded.
        if (!(hasMedia as Boolean)) {
            viewModel.showProgress.emit(true)
        }
        viewModel.reload()
        viewModel.isLoading.value = false
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> refreshMediaList()
            1 -> {
                val viewModel = target as SharpenViewModel
                viewModel.updatePreview()
                // With flag the preview keeps running through launchAutoPreview. Without it any
                // running preview job is cancelled and processing is marked finished. Kinds 2 and
                // 3 follow the same steps on their own view models.
                if (flag) {
                    viewModel.launchAutoPreview()
                    return
                }
                viewModel.previewJob?.cancel(null)
                viewModel.isProcessing.value = false
            }
            2 -> {
                val viewModel = target as SmoothPreviewViewModel
                viewModel.updatePreview()
                if (flag) {
                    viewModel.launchAutoPreview()
                    return
                }
                viewModel.previewJob?.cancel(null)
                viewModel._isProcessing.value = false
            }
            3 -> {
                val viewModel = target as BlurViewModel
                viewModel.updatePreview()
                if (flag) {
                    viewModel.launchAutoPreview()
                    return
                }
                viewModel.previewJob?.cancel(null)
                viewModel.isProcessing.value = false
            }
            4 -> {
                val manager = target as TextFieldSelectionManager
                // A collapsed selection yields null, and the method then returns without touching
                // the clipboard.
                val selectedText = if (!manager.value.selection.collapsed) {
                    val text = manager.value.getSelectedText()
                    if (flag) {
                        // Collapse the selection to its end after copying.
                        val end = manager.value.selection.max
                        manager.onValueChange.invoke(TextFieldValue(manager.value.annotatedString, TextRange(end, end)))
                        // Hides the selection handles once nothing is selected.
                        manager.state?.handleState = HandleState.None
                    }
                    text
                } else {
                    null
                }
                if (selectedText == null) {
                    return
                }
                val clipboard = manager.clipboard
                // Without a clipboard the selected text is not copied anywhere.
                if (clipboard != null) {
                    clipboard.setClipEntry(selectedText.toClipEntry())
                }
            }
            5 -> {
                val state = target as MutableState<Boolean>
                // Clearing is immediate, but setting to true waits one second, so cancelling the
                // coroutine during the wait leaves the state unset.
                if (!flag) {
                    state.value = false
                } else {
                    delay(1000L)
                    state.value = true
                }
            }
            else -> {
                val animateTo = target as AnchoredDraggableState<Boolean>
                val currentValue = animateTo.currentValue
                // Animates only when the target differs from the current anchor, reusing the last
                // drag velocity.
                if (flag != currentValue) {
                    animateTo.animateTo(flag, animateTo.lastVelocity)
                }
            }
        }
    }
}
