package app.lambdas

import androidx.compose.runtime.MutableState
import app.aiimage.AiImageViewModel

/**
 * The AI image result's feedback form sent ([kind] 4): the form closes and its confirmation opens, keeping the typed
 * [text] (the confirmation's yes, BackgroundTask kind 12, makes the image again from it through [viewModel]).
 */
class FeedbackSubmit(
    private val viewModel: AiImageViewModel,
    private val showForm: MutableState<Boolean>,
    private val showConfirmation: MutableState<Boolean>,
    private val text: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        showForm.value = false
        showConfirmation.value = true
    }
}
