package app.ui.compose

import gender.UserGenderProvider
import kotlinx.coroutines.flow.MutableStateFlow
import savedstate.SavedStateHandleProvider
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/**
 * The AI avatars theme view model of the themeId version, as SuspendBlock kind 17 reads it: its
 * first-commit class (photoviewmodel/MainViewModel.kt) is out of the build, and nothing starts the kind.
 */
interface PresetThemeHolder {
    val themeRepository: ThemeRepository
    val arguments: SavedStateHandleProvider
    val genderProvider: UserGenderProvider
    val theme: MutableStateFlow<AiPresetThemeModel?>

    /** The stored themes by id. */
    interface ThemeRepository {
        suspend fun getTheme(id: Long): AiPresetThemeModel?
    }
}
