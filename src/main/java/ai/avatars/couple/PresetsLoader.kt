/*
 * Builds the avatar screen's preset list and may start a generation. Stored themes are read, and
 * each theme's items are filtered by the user's gender and by the "presetModel" argument. Themes
 * left empty are dropped. The preset named by the "preset_name" argument and the remaining themes
 * are published, and a page event is logged. If a preset matched, a GenerationSubmitter is
 * launched for it.
 */
package ai.avatars.couple

import androidx.lifecycle.viewModelScope
import args.stringArgument
import gender.Gender
import kotlinx.coroutines.launch

class PresetsLoader(
    private val viewModel: TalneRixViewModel
) {

    suspend fun load() {
        val gender: Gender? = Gender.from(viewModel.userGenderProvider.readGender())

        val loadedThemes = viewModel.talneRixRepository.themeDao.getAll()
        val presetModel = viewModel.talneRixArgumentsViewModel.stringArgument("presetModel")

        // An item passes when the user's gender is unknown or the item has no gender or they
        // match, and when no model argument is given or the model type's name equals it.
        val themes =
            loadedThemes
                .map { theme ->
                    val items = theme.items?.filter { item ->
                        (gender == null || item.findGender() == null || item.findGender() == gender)
                                &&
                                (presetModel == null || item.getModelType().name == presetModel)
                    }
                    theme.copy(items = items)
                }
                .filter { it.items.isNullOrEmpty().not() }

        val presets = themes
            .asSequence()
            .flatMap { theme -> theme.items.orEmpty() }

        viewModel.mutablePreset.value =
            presets.find {
                it.name == viewModel.talneRixArgumentsViewModel.stringArgument("preset_name")
            }

        viewModel.mutableThemes.value = themes

        // This runs after the preset and themes are set, so buildEventParams reports the selected
        // theme and name.
        viewModel.analytics.dispatchEvent(
            "ai_avatars_page", viewModel.buildEventParams()
        )

        // With no preset matching the argument, loading ends without a generation.
        val preset = viewModel.selectedPreset.value ?: return
        // The submission is launched separately, so load returns without waiting on it.
        viewModel.viewModelScope.launch {
            GenerationSubmitter(
                viewModel = viewModel,
                preset = preset,
            ).submit()
        }
    }
}
