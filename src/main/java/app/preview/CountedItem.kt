package app.preview

import app.mescreen.toUiModel
import kotlinx.coroutines.CoroutineScope
import navigation.getUriArgument

/**
 * The image preview's watchers ([kind] 0: the saved generation whose result the arguments name,
 * kept as the selected item while the saved content changes; 1: the user's premium state).
 */
class CountedItem(
    private val viewModel: ImagePreviewViewModel,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val saved = getUriArgument(viewModel.imagePreviewArguments, "savedImageContentUri")
                    ?: throw IllegalArgumentException("SaveArgumentsViewModel savedImageContentUri is null")
                viewModel.resultUriState.value = saved
                viewModel.savedContentRepository.observeImages().collect { rows ->
                    val row = rows.firstOrNull { it.resultPath == saved.path || it.resultPath == saved.toString() }
                    viewModel.selectedPresetState.value = row?.toUiModel()
                }
            }
            else -> viewModel.premiumHandler.premiumFlow.collect { viewModel.isPremium = it }
        }
    }
}
