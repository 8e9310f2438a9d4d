package ai.avatars.couple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.NavConfigLambda
import app.flow.sharing.MutableStateFlow
import app.flow.sharing.ReadOnlyStateFlow
import app.navigation2.TalneRixNavigator
import app.onetimepref.OneTimePrefHolder
import app.sequence.SequenceOps
import args.AiAvatarsCoupleSelectionArgumentsViewModel
import com.bumptech.glide.SharedUtils
import kotlinx.coroutines.launch
import repository.AiAvatarsRepository
import storage.DataSource
import storage.DataSourceLambda
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import usage.AiAvatarsUsageManager
import util.NavigationUtils

class CoupleSelectionViewModel(
    private val talneRixRepository: AiAvatarsRepository,
    private val arguments: AiAvatarsCoupleSelectionArgumentsViewModel,
    private val photoExamplesPreferences: OneTimePrefHolder,
    private val talneRixUsageManager: AiAvatarsUsageManager,
    private val talneRixDirections: TalneRixNavigator
) : ViewModel() {

    /**
     * Holds the matched preset's imageUrl. It stays null until the lookup finishes, and also when
     * no preset matches.
     */
    private val _presetState = MutableStateFlow<String?>(null)
    val renviRex = ReadOnlyStateFlow(_presetState)

    private val _themeState = MutableStateFlow<Any?>(null)
    val themeFlow = ReadOnlyStateFlow(_themeState)
    
    val loadingState = MutableStateFlow<Any?>(null)
    val loadingFlow = ReadOnlyStateFlow(loadingState)

    init {
        // Runs in viewModelScope, so the lookup is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Throws ClassCastException if the repository exposes a source of another type.
            val dataSource = talneRixRepository.dataSource as DataSource
            // The result must be an Iterable of AiPresetModel, or the casts below throw.
            val presets = SharedUtils.withDatabase(dataSource.database, true, false, DataSourceLambda(dataSource, 0))
            // The preset name argument is read for every candidate and must be present.
            val preset = SequenceOps.filtered((presets as Iterable<*>).asSequence(), NavConfigLambda(29))
                .firstOrNull {
                    // Because this runs inside firstOrNull, an empty filtered sequence never reads
                    // the argument, so a missing name then yields null instead of throwing.
                    val presetName = NavigationUtils.getStringArgument(arguments, "presetName")
                        ?: throw IllegalArgumentException("AiAvatarsCoupleSelectionArgumentsViewModel presetName should not be null")
                    (it as AiPresetModel).name == presetName
                } as AiPresetModel?
            _presetState.value = preset?.imageUrl
        }
    }
}
