package app.aiimage

import app.content.model.ServiceType
import app.loader.TransformationRequest
import app.preview.ImagePreviewViewModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import navigation.getStringArgument
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService
import ui.model.PresetUiModel

/**
 * A view model's job ([kind] 13: the image preview fills its "Try more styles" presets for the
 * preset of its arguments: couple presets for a couple preset, grid presets for a grid preset, else
 * avatar presets; 14: the preview's photos are restyled with the chosen [preset] of "Try more styles").
 */
class TransformationJob(
    private val kind: Int,
    private val viewModel: ImagePreviewViewModel,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    private var preset: PresetUiModel? = null

    /** The form SwitchedFunction's kind 23 builds: [kind] 14 with the chosen [preset]. */
    constructor(viewModel: ImagePreviewViewModel, preset: PresetUiModel, continuation: Any?, kind: Int) :
        this(kind, viewModel, continuation) {
        this.preset = preset
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> {
                val arguments = viewModel.imagePreviewArguments
                val presetId = getStringArgument(arguments, "talneRixPresetId")?.toLongOrNull()
                val themeId = getStringArgument(arguments, "talneRixThemeId")?.toLongOrNull()
                viewModel.presetsState.value = when (getStringArgument(arguments, "talneRixPresetApiModel")) {
                    "dreamo-couple" -> viewModel.loadCouplePresets(themeId, presetId)
                    "seedream-grid" -> viewModel.loadGridPresets(presetId)
                    else -> viewModel.loadAvatarPresets(themeId, presetId)
                }
            }
            14 -> {
                val preset = preset ?: return
                // The preset's model picks the service as the pack's waiting screen does (a couple preset is dreamo's).
                val serviceType = when (preset.model) {
                    "dreamo-couple" -> ServiceType.AI_AVATARS_DREAMO
                    else -> ServiceType.fromKey(preset.model) ?: ServiceType.KONTEXT
                }
                val request = TransformationRequest(
                    serviceType = serviceType,
                    image1Uri = viewModel.originalImageUri,
                    image2Uri = viewModel.secondOriginalImageUri,
                    presetId = preset.id,
                    themeId = preset.themeId,
                    presetName = preset.name,
                    presetBoostCost = preset.boostCost,
                    promptId = preset.promptId,
                )
                TransformationForegroundService.start(viewModel.context, UUID.randomUUID().toString(), request, false, null)
            }
        }
    }
}
