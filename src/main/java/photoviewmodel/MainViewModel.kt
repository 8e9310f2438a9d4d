/*
 * Holds the repositories and providers behind the main screen. Its state lives in _uiState, which
 * callers read through the uiStateFlow wrapper. The init block launches the view model's
 * background work.
 */
package photoviewmodel

import androidx.lifecycle.d1_2
import androidx.lifecycle.w0_2
import app.avatars.jobs.MainRepository
import app.state.holder.SavedStateHolder
import app.ui.compose.SuspendBlock
import boost.BoostStateProvider
import gender.UserGenderProvider
import oq.b0_2
import photoexamples.PhotoExamplesPreferences
import presettheme.PresetThemeDirections
import app.photo.coroutines.b1_2
import app.photo.coroutines.n1_2
import app.photo.coroutines.v0_2

class MainViewModel(
    val mainRepository: MainRepository,
    val presetThemeArgumentsViewModel: SavedStateHolder,
    val userGenderProvider: UserGenderProvider,
    val photoExamplesPreferences: PhotoExamplesPreferences,
    val localBoostStateProvider: BoostStateProvider,
    val presetThemeDirections: PresetThemeDirections
) : d1_2() {

    val _uiState: n1_2 = b1_2.c(null)

    val uiStateFlow = v0_2(_uiState)

    /**
     * Runs once per instance, after _uiState and uiStateFlow are set, because Kotlin runs property
     * initializers and init blocks in declaration order; the block receives this view model.
     */
    init {
        // Starts the view model's work in its own scope
        b0_2.w(w0_2.h(this), null, null, SuspendBlock(17, this, null), 3)
    }
}
