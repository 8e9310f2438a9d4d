package ai.avatars.couple

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatars.nav.TalneRixNavigator
import avatars.AvatarsViewModel
import app.flow.sharing.MutableStateFlow
import app.flow.sharing.ReadOnlyStateFlow
import app.work.ArgumentsHelper
import examples.PhotoExamplesPreferences
import kotlinx.coroutines.launch
import repository.AiAvatarsRepository
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import usage.AiAvatarsUsageManager

class CoupleSelectionViewModel(
    private val talneRixRepository: AiAvatarsRepository,
    private val arguments: SavedStateHandle,
    private val photoExamplesPreferences: PhotoExamplesPreferences?,
    private val talneRixUsageManager: AiAvatarsUsageManager,
    private val talneRixDirections: TalneRixNavigator
) : ViewModel(), AvatarsViewModel {

    /**
     * Holds the matched preset's imageUrl. It stays null until the lookup finishes, and also when
     * no preset matches.
     */
    private val _presetState = MutableStateFlow<String?>(null)
    val renviRex = ReadOnlyStateFlow(_presetState)

    private val _themeState = MutableStateFlow<Any?>(null)
    val themeFlow = ReadOnlyStateFlow(_themeState)

    /** The first person's photo as the couple screen's picker result sets it (ScreenActionHandler kind 1). */
    val themeState: MutableStateFlow<Any?> get() = _themeState
    
    val loadingState = MutableStateFlow<Any?>(null)
    val loadingFlow = ReadOnlyStateFlow(loadingState)

    init {
        // Runs in viewModelScope, so the lookup is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Every preset of the cached themes.
            val presets = talneRixRepository.dataSource.getAll()
            // The preset name argument is read for every candidate and must be present.
            val preset = presets.asSequence().flatMap { it.items.orEmpty() }
                .firstOrNull {
                    // Because this runs inside firstOrNull, an empty filtered sequence never reads
                    // the argument, so a missing name then yields null instead of throwing.
                    val presetName = ArgumentsHelper.readString(arguments, "presetName")
                        ?: throw IllegalArgumentException("AiAvatarsCoupleSelectionArgumentsViewModel presetName should not be null")
                    (it as AiPresetModel).name == presetName
                } as AiPresetModel?
            _presetState.value = preset?.getImageUrl()
        }
    }

    /** The couple preset's picture ([renviRex]) and the two persons' photos, as the couple entry reads them. */
    val title get() = renviRex
    val firstPhotoUri get() = themeFlow
    val secondPhotoUri get() = loadingFlow

    /** Where the couple entry asks whether the photo examples are due ([photoExamples]). */
    val repository: CoupleSelectionViewModel get() = this
    override val photoExamples: PhotoExamplesPreferences get() = photoExamplesPreferences!!

    /** The couple preset, the AI avatars' navigator and the generation limits, as the couple's intent handler reads them. */
    override val presetName: String? get() = ArgumentsHelper.readString(arguments, "presetName")
    override val navigator: TalneRixNavigator get() = talneRixDirections
    override val limitChecker: AiAvatarsUsageManager get() = talneRixUsageManager

    /** The picked photo of the first person (themeFlow) or of the second (loadingFlow). */
    fun setPhoto(isFirstSlot: Boolean, uri: Uri) {
        if (isFirstSlot) _themeState.value = uri else loadingState.value = uri
    }

    /** The two persons' photos under the names that the picker result's other copy (MultiActionLambda's else branch) sets. */
    val errorState: MutableStateFlow<Any?> get() = _themeState
    val resultState: MutableStateFlow<Any?> get() = loadingState

    /** The same two photos under the names the picker result's first-commit reading (PhotoActionContinuation caseDefault) updates. */
    val selectedImageUri: MutableStateFlow<Any?> get() = _themeState
    val replacedImageUri: MutableStateFlow<Any?> get() = loadingState
}
