/*
 * Holds an examples screen's state: a nullable current preset and three holders made by
 * b1_2.c(null), each handed to v0_2 for a public flow and also exposed as a MutableStateFlow<Any?>
 * for writers. Construction launches a LaunchBlock given this instance.
 */
package app.events2

import androidx.lifecycle.d1_2
import androidx.lifecycle.w0_2
import examples.PhotoExamplesPreferences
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
    val arguments: ExamplesScreenArgs,
    private val photoExamplesPreferences: PhotoExamplesPreferences,
    private val talneRixDirections: TalneRixNavigator,
    private val localBoostStateProvider: BoostManager
) : d1_2() {
    /**
     * Shares its value with preset; writing either one changes both.
     */
    var currentPreset: PresetUiModel? = null

    private val loadingState = b1_2.c(null)
    val loadingFlow = v0_2(loadingState)

    private val errorState = b1_2.c(null)
    val errorFlow = v0_2(errorState)

    private val resultState = b1_2.c(null)
    val resultFlow = v0_2(resultState)

    /**
     * Property initializers and init blocks run in declaration order, so the three state fields
     * above already exist when LaunchBlock receives this instance.
     */
    init {
        b0_2.w(w0_2.h(this), null, null, LaunchBlock(17, this, null), 3)
    }

    // The members under the names app.avatars.jobs.AvatarSuspendWorker (its else kind, the load) reads and sets.

    /** The presets' repository ([mainRepository]). */
    val repository: MainRepository get() = mainRepository

    /** The preset of the arguments' presetId ([currentPreset]). */
    var preset: PresetUiModel?
        get() = currentPreset
        set(value) {
            currentPreset = value
        }

    /** The preset's cover ([loadingFlow]'s state), and the two persons' photos ([errorFlow]'s and [resultFlow]'s). */
    @Suppress("UNCHECKED_CAST")
    val coverState: kotlinx.coroutines.flow.MutableStateFlow<Any?> get() = loadingState as kotlinx.coroutines.flow.MutableStateFlow<Any?>
    /**
     * Each of these casts checks only that the holder is a MutableStateFlow, not its Any? element
     * type, and writes land in the same holder that was passed to v0_2 for the matching flow.
     */
    @Suppress("UNCHECKED_CAST")
    val firstImageState: kotlinx.coroutines.flow.MutableStateFlow<Any?> get() = errorState as kotlinx.coroutines.flow.MutableStateFlow<Any?>
    @Suppress("UNCHECKED_CAST")
    val secondImageState: kotlinx.coroutines.flow.MutableStateFlow<Any?> get() = resultState as kotlinx.coroutines.flow.MutableStateFlow<Any?>
}
