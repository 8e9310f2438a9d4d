package app.preload

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatars.jobs.MainRepository
import app.preset.PresetScreenType
import boost.BoostManager
import gender.UserGenderProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import navigation.PresetsDirections
import app.ui.node.UserPhotosProvider
import preferences.BillingChecker
import app.photo.coroutines.e1_2
import ui.model.PresetUiModel

class PresetsViewModel(
    savedStateHandle: SavedStateHandle,
    private val mainRepository: MainRepository,
    private val userGenderProvider: UserGenderProvider,
    private val localBoostStateProvider: BoostManager,
    private val presetsDirections: PresetsDirections,
    ioDispatcher: CoroutineDispatcher,
    private val freeImageGenerationPreferences: BillingChecker,
    val userPhotosProvider: UserPhotosProvider
) : ViewModel() {

    /**
     * A missing preset_type falls back to IMAGE; a string naming no PresetScreenType constant
     * makes valueOf throw IllegalArgumentException.
     */
    val presetType = PresetScreenType.valueOf(savedStateHandle.get<String>("preset_type") ?: "IMAGE")
    val imageUri = app.work.ArgumentsHelper.getUri(savedStateHandle, "image_uri")

    private val _refreshTrigger = MutableStateFlow(0)
    val refreshTrigger: StateFlow<Int> = _refreshTrigger.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val presets: StateFlow<List<PresetUiModel>> = mainRepository.getPresets()
        .mapLatest { list -> list.filter { it.type.name == presetType.name } }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, e1_2.a(2), emptyList())

    /**
     * The trigger value itself is ignored; each new trigger value re-runs combine, which passes
     * the presets through unchanged.
     */
    val displayState: StateFlow<List<PresetUiModel>> = combine(presets, _refreshTrigger) { themedPresets, _ -> themedPresets }
        .stateIn(viewModelScope, e1_2.a(2), emptyList())

    init {
        // A theme id of 0 means that no theme was passed
        val themeId = savedStateHandle.get<Long>("theme_id")?.takeIf { it != 0L }
        if (themeId != null) {
            // Opens the theme on every presets emission, beginning with the initial empty list.
            presets.onEach { _ -> presetsDirections.openTheme(themeId) }.launchIn(viewModelScope)
        }
    }

    /** The categories of the presets of [presetType] (the home sections that hold them), for the screen's tabs. */
    val categories: StateFlow<List<preset.PresetCategoryModel>> = mainRepository.getPresetCategories(presetType)
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, e1_2.a(2), emptyList())

    // The merged nav renderer's presets screen: its themes (the categories), the one opened, its catalog.
    /** The themes of [presetType]'s presets (the categories). */
    val themes: StateFlow<List<preset.PresetCategoryModel>> get() = categories

    /** The theme opened (its index in [themes]; the first when none was asked for). */
    val selectedThemeIndex: StateFlow<Int> = combine(categories, presetsDirections.openedThemeId) { themes, themeId ->
        themes.indexOfFirst { it.id == themeId }.coerceAtLeast(0)
    }.stateIn(viewModelScope, e1_2.a(2), 0)

    /** What the screen lists: the presets of [presetType]. */
    val catalog: PresetScreenType get() = presetType

    /** [presetType] under the name PhotoActionContinuation's caseNine reads it (VIDEO: the presets screen of videos). */
    val kind: PresetScreenType get() = presetType

    /** Whether the user's boosts pay for [preset]. */
    fun canAfford(preset: PresetUiModel): Boolean = localBoostStateProvider.canAfford(preset.boostCost)
}
