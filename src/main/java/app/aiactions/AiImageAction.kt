package app.aiactions

import androidx.compose.runtime.mutableStateOf
import app.aiimage.AiImageViewModel

/**
 * A step over the AI image result's view model (EntryComposableProvider kind 1), by [kind]: 0 the feedback form's
 * saveable text, which starts as the image's prompt (the form's text is the prompt the image is made again from:
 * BackgroundTask kind 12); 1 the media action once the photo permission allows it: the making of the image stops
 * (the view model's cancelGeneration, as DispatchFunction kind 26 runs it without a pending request).
 */
class AiImageAction(private val viewModel: AiImageViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf(viewModel.prompt.orEmpty())
        else -> viewModel.cancelGeneration()
    }
}
