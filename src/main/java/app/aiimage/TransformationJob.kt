package app.aiimage

import app.preview.ImagePreviewViewModel
import kotlinx.coroutines.CoroutineScope
import navigation.getStringArgument

/**
 * A view model's job ([kind] 13: the image preview fills its "Try more styles" presets for the
 * preset of its arguments: couple presets for a couple preset, grid presets for a grid preset, else
 * avatar presets).
 */
class TransformationJob(
    private val kind: Int,
    private val viewModel: ImagePreviewViewModel,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 13) return
        val arguments = viewModel.imagePreviewArguments
        val presetId = getStringArgument(arguments, "talneRixPresetId")?.toLongOrNull()
        val themeId = getStringArgument(arguments, "talneRixThemeId")?.toLongOrNull()
        viewModel.presetsState.value = when (getStringArgument(arguments, "talneRixPresetApiModel")) {
            "dreamo-couple" -> viewModel.loadCouplePresets(themeId, presetId)
            "seedream-grid" -> viewModel.loadGridPresets(presetId)
            else -> viewModel.loadAvatarPresets(themeId, presetId)
        }
    }
}
