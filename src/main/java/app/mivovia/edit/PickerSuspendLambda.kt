package app.mivovia.edit

import app.mediapicker.MediaPickerViewModel
import kotlinx.coroutines.CoroutineScope
import media.MediaItem

/** A pick of the media picker, run on its view model's scope: [kind] 1 checks the photo for a face first (when the picker asks for one), any other picks it. */
class PickerSuspendLambda(
    private val viewModel: MediaPickerViewModel,
    private val item: MediaItem,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) viewModel.checkFaceSizeAndSelect(item) else viewModel.selectItem(item)
    }
}
