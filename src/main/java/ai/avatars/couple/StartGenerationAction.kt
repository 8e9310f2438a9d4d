package ai.avatars.couple

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

/**
 * Starts an AI avatar generation with [preset] (once the usage limit let it through, or at once
 * when [isAllowed]): the preset becomes the selected one and its generation is submitted.
 */
class StartGenerationAction(
    private val viewModel: TalneRixViewModel,
    private val preset: AiPresetModel,
    private val isAllowed: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.mutablePreset.value = preset
        viewModel.viewModelScope.launch {
            GenerationSubmitter(viewModel = viewModel, preset = preset).submit()
        }
    }
}
