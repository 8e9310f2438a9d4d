package app.events2

import androidx.lifecycle.d1_2
import androidx.lifecycle.w0_2
import e30.PhotoExamplesPreferences
import app.navigation.handles.ExamplesScreenArgs
import app.avatars.nav.TalneRixNavigator
import oq.b0_2
import app.photo.coroutines.b1_2
import app.photo.coroutines.v0_2
import app.avatars.jobs.LaunchBlock
import app.avatars.jobs.MainRepository
import ui.model.PresetUiModel
import boost.BoostManager

class ExamplesViewModel(
    private val mainRepository: MainRepository,
    private val arguments: ExamplesScreenArgs,
    private val photoExamplesPreferences: PhotoExamplesPreferences,
    private val talneRixDirections: TalneRixNavigator,
    private val localBoostStateProvider: BoostManager
) : d1_2() {
    var currentPreset: PresetUiModel? = null

    /**
     * Each state starts at null until the launched work sets it.
     */
    private val loadingState = b1_2.c(null)
    val loadingFlow = v0_2(loadingState)

    private val errorState = b1_2.c(null)
    val errorFlow = v0_2(errorState)

    private val resultState = b1_2.c(null)
    val resultFlow = v0_2(resultState)

    init {
        // Loading starts once per instance, at construction, in the scope derived from this view
        // model rather than from the screen.
        b0_2.w(w0_2.h(this), null, null, LaunchBlock(17, this, null), 3)
    }
}
