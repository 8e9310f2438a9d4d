/*
 * Loads one avatar theme when the view model is created and publishes it through a read-only flow
 * that the theme screen observes. Before publishing, the theme is mapped for the user's gender.
 * The theme name comes from the navigation arguments, and the theme itself comes from the
 * repository's database through a suspending query. The photo-examples preference is exposed
 * alongside the theme for the screen.
 */
package ai.avatars.couple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ActionHandler
import app.flow.sharing.MutableStateFlow
import app.flow.sharing.ReadOnlyStateFlow
import app.avatars.nav.TalneRixNavigator
import app.onetimepref.OneTimePrefHolder
import app.render.FreeLimitPrefs
import args.AiAvatarsThemeArgumentsViewModel
import androidx.room.util.performSuspending
import kotlinx.coroutines.launch
import profile.Gender
import repository.AiAvatarsRepository
import storage.DataSource
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel
import usage.AiAvatarsUsageManager
import util.NavigationUtils

class ThemeSelectionViewModel(
    private val talneRixRepository: AiAvatarsRepository,
    private val talneRixThemeArgumentsViewModel: AiAvatarsThemeArgumentsViewModel,
    private val userGenderProvider: FreeLimitPrefs,
    private val photoExamplesPreferences: OneTimePrefHolder,
    private val talneRixUsageManager: AiAvatarsUsageManager,
    private val talneRixDirections: TalneRixNavigator
) : ViewModel() {

    /**
     * This stays null until the init coroutine finishes, so observers first see no theme.
     */
    private val _themeState = MutableStateFlow<Any?>(null)
    val themeFlow = ReadOnlyStateFlow(_themeState)

    /** The theme as the theme screen (ScreenNavEntry kind 5) reads it. */
    val selectedTheme get() = themeFlow

    /** What the theme screen checks before the picker: the photo examples are still due. */
    val preferences = Preferences(photoExamplesPreferences)

    class Preferences(val photoExamples: OneTimePrefHolder)

    init {
        viewModelScope.launch {
            // Gender is read once, at creation; a later change of gender does not update the
            // published theme.
            val gender = Gender.from(userGenderProvider.readGender())
            // A missing themeName throws inside the coroutine, so no theme is published.
            val themeName = NavigationUtils.getStringArgument(talneRixThemeArgumentsViewModel, "themeName")
                ?: throw IllegalArgumentException("AiAvatarsThemeArgumentsViewModel themeName should not be null")
            val dataSource = talneRixRepository.dataSource as DataSource
            // The lookup runs through Room's suspending helper on the data source's database, and
            // its result is cast to AiPresetThemeModel, so a result of any other type throws.
            val theme = performSuspending(
                dataSource.database,
                true,
                false,
                ActionHandler(1, dataSource, themeName)
            ) as AiPresetThemeModel
            _themeState.value = talneRixRepository.mapTheme(theme, gender)
        }
    }

}
