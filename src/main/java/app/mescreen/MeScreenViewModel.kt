/*
 * Builds the Me screen's state once, at construction: it launches a history cleanup on the given
 * dispatcher, seeds a fixed tab list from the resources, and maps the repository's image and video
 * paging streams to UI models, cached in viewModelScope.
 */
package app.mescreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.content.model.ContentType
import app.repository.AiVideoDirections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.model.MeContentUiModel

/**
 * ViewModel for the Me screen. Exposes the tab state and one cached paging flow per
 * [ContentType].
 */
class MeScreenViewModel(
    ioDispatcher: CoroutineDispatcher,
    meResources: MeResources,
    private val savedContentRepository: AiVideoDirections,
) : ViewModel() {

    val tabsState: StateFlow<MeScreenState>
    val imagesFlow: Flow<PagingData<MeContentUiModel>>
    val videosFlow: Flow<PagingData<MeContentUiModel>>

    init {
        // Runs in the background; the flows below are set up without waiting for this cleanup to
        // finish.
        viewModelScope.launch(ioDispatcher) { savedContentRepository.cleanUpHistory() }

        val _meScreenState = MutableStateFlow(MeScreenState(
            tabs = meResources.tabs
        ))

        tabsState = _meScreenState.asStateFlow()
        // cachedIn keeps loaded pages for the ViewModel's lifetime, so new collectors after a
        // configuration change reuse them instead of reloading.
        imagesFlow = savedContentRepository
            .savedContent(ContentType.IMAGE)
            .map { it.map { item -> item.toUiModel() } }
            .cachedIn(viewModelScope)
        videosFlow = savedContentRepository
            .savedContent(ContentType.VIDEO)
            .map { it.map { item -> item.toUiModel() } }
            .cachedIn(viewModelScope)
    }
}
