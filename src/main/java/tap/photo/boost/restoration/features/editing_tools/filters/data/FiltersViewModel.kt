/*
 * Keeps the filter list, the selected index and the intensity, and renders the filtered preview.
 * Index and intensity come from the SavedStateHandle, so they outlive process recreation. On
 * creation a coroutine waits until the filter list is filled, then sends the saved index and
 * intensity in a RestoreSavedState event so the screen can reapply them. applySelectedFilter turns
 * an index into a preview through FilterRepository settings and FilterProcessor, raising the
 * loading flag while it renders.
 */
package tap.photo.boost.restoration.features.editing_tools.filters.data

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Paint
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import filtering.FilterRepository
import filtermodel.FilterItem
import filters.FiltersImageArgumentsViewModel
import imageprocessing.FilterProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FiltersViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val filtersImageArgumentsViewModel: FiltersImageArgumentsViewModel,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val filterRepository: FilterRepository,
) : AndroidViewModel(application) {
    private val mutableFilteredImage = MutableStateFlow<Bitmap?>(null)
    val filteredImage = mutableFilteredImage.asStateFlow()
    private var filteredBitmap: Bitmap? = null

    private val mutableFilters = MutableStateFlow<List<FilterItem>>(emptyList())
    val filters = mutableFilters.asStateFlow()

    private lateinit var resizedOriginalImage: Bitmap

    /**
     * Falls back to index 0 when nothing was saved under this key.
     */
    val selectedFilterIndex = savedStateHandle.getStateFlow("SELECTED_FILTER_INDEX_KEY", 0)

    private val mutableLoading = MutableStateFlow(false)
    val isLoading = mutableLoading.asStateFlow()

    val intensity = savedStateHandle.getStateFlow("INTENSITY_KEY", 0.0f)

    private var previewBitmap: Bitmap? = null

    private val eventChannel = Channel<FilterEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * The processor is built on the first filter that needs rendering, not with the view model.
     */
    private val lazyProcessor by lazy { FilterProcessor(application) }

    private val paint = Paint()

    init {
        viewModelScope.launch {
            // Polls every 50 ms until the list has items. If the list stays empty, the loop runs
            // until viewModelScope is cancelled.
            while (filters.value.isEmpty()) delay(50)
            eventChannel.send(FilterEvent.RestoreSavedState(selectedFilterIndex.first(), intensity.first()))
        }
    }

    /**
     * Returns null without touching the image or the loading flag when the index is outside the
     * list, as getOrNull gives null there.
     */
    private suspend fun applySelectedFilter(index: Int): FilterItem? {
        val filter = filters.value.getOrNull(index) ?: return null

        // Only a value equal to true counts as the original.
        val isOriginal = filter.isOriginal == true

        // Loading shows only for real filters, since the original needs no rendering.
        mutableLoading.value = !isOriginal

        if (isOriginal) {
            filteredBitmap = null
            mutableFilteredImage.value = resizedOriginalImage
        } else {
            filteredBitmap = null

            // With no settings for this mood nothing is rendered. filteredBitmap stays null, and
            // the shown image keeps its previous value.
            val settings = filterRepository.filterSettings(filter.mood)
            settings?.let {
                lazyProcessor.applyFilterSettings(it)

                // Rendering runs off the main thread. The image flow is set from that context too.
                withContext(defaultDispatcher) {
                    val result = applyFilterBlock(lazyProcessor, previewBitmap, paint)
                    filteredBitmap = result
                    mutableFilteredImage.value = result
                }
            }
        }

        // Cleared on both paths, including when settings were missing.
        mutableLoading.value = false
        return filter
    }
}
