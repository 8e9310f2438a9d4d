package avatartheme

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import examples.PhotoExamplesPreferences
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import repository.AiAvatarsRepository
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/**
 * The AI avatars theme screen's view model: the theme of the route's `themeId` from the back end, and
 * the preferences that gate the photo examples before the first photo is picked.
 */
class TalneRixThemeViewModel(
    repository: AiAvatarsRepository,
    savedStateHandle: SavedStateHandle,
    val preferences: Preferences,
) : ViewModel() {
    class Preferences(val photoExamples: PhotoExamplesPreferences)

    /** A pick on the theme screen: the preset's id and its generation style. */
    data class Item(val id: String, val style: String?)

    private val themeId: String = savedStateHandle.get<String>("themeId")
        ?: throw IllegalArgumentException("PresetThemeArgumentsViewModel themeId should not be null")

    val selectedTheme: StateFlow<AiPresetThemeModel?> =
        flow { emit(runCatching { repository.getPresetTheme(themeId) }.getOrNull()) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
