package app.mivovia.flow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transformation.video.VideoTransformationManager
import kotlinx.coroutines.launch
import remoteconfig.NsfwWordsProvider

/**
 * The AI video result's state: the words a new prompt may not hold ([forbiddenWords], remote value
 * "nsfw_words") and whether the run this screen shows (its `transformationId`) is still being made.
 */
class MivoViaResultViewModel(
    savedStateHandle: SavedStateHandle,
    nsfwWordsProvider: NsfwWordsProvider,
    videoTransformationManager: VideoTransformationManager,
) : ViewModel() {
    val forbiddenWords: List<String> = nsfwWordsProvider.provideWords().toList()

    /** True while the video manager still runs this screen's transformation (its result is not in yet). */
    var isLoading by mutableStateOf(false)
        private set

    init {
        val transformationId = savedStateHandle.get<Any?>("transformationId")?.toString()
        viewModelScope.launch {
            videoTransformationManager.activeCountState.collect { states ->
                isLoading = transformationId != null && states[transformationId]?.isActive == true
            }
        }
    }
}
