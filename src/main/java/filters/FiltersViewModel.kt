package filters

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.editor.TOOL_FAILED
import app.editor.collectToolEvents
import app.navargs.NavControllerArguments
import app.toast.ToasterViewModel
import android.graphics.Bitmap
import android.graphics.Paint
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.filter.FilterModel
import app.photo.requireApplication
import app.viewmodel2.SavedStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import providers.AdPlacementProvider
import storage.TemporaryFileSaver

/**
 * View model for Filters screen.
 * @param savedStateHandle Handle to save/retrieve values to/from bundle.
 * @param filtersImageArgumentsViewModel argument holder
 * @param ioDispatcher I/O dispatcher
 * @param defaultDispatcher Default dispatcher
 * @param filtersProvider Provider for filters
 * @param temporaryTransformationFileSaver Transformation result saver
 */
class FiltersViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val filtersImageArgumentsViewModel: SavedStateHolder,
    val ioDispatcher: CoroutineDispatcher,
    val defaultDispatcher: Za.e_2,
    internal val filtersProvider: AdPlacementProvider,
    internal val temporaryTransformationFileSaver: TemporaryFileSaver,
) : AndroidViewModel(application) {

    /**
     * Null until the first filter is rendered or the original is shown.
     */
    internal val previewBitmapState: MutableStateFlow<Bitmap?> = MutableStateFlow(null)

    /** Final image with filter applied to it. */
    val previewBitmap: StateFlow<Bitmap?> = previewBitmapState.asStateFlow()

    // The photo as loaded (null until then): the name the filters screen's entry calls.
    internal val originalImageState = MutableStateFlow<Bitmap?>(null)
    val originalImage: StateFlow<Bitmap?> = originalImageState.asStateFlow()

    /**
     * Must be assigned before any non-original selection: selectFilter reads it, and a lateinit
     * read before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var resizedOriginalImage: Bitmap

    /**
     * Null while the original is shown and while a new filter is rendering, so the previous
     * filter's result is never kept.
     */
    internal var filteredBitmap: Bitmap? = null
    /**
     * FilterThumbnailCoroutine uses this both as its input and as its fallback, so it must be
     * assigned before any thumbnail is built.
     */
    internal lateinit var thumbnailImage: Bitmap

    /**
     * Empty until filters load; selectFilter on an empty list returns null and changes nothing.
     */
    internal val filtersState: MutableStateFlow<List<FilterModel>> = MutableStateFlow(emptyList())
    val filters: StateFlow<List<FilterModel>> = filtersState.asStateFlow()

    /** The state of selected filter. */
    val selectedFilterIndex = savedStateHandle.getStateFlow("SELECTED_FILTER_INDEX_KEY", 0)

    /**
     * True only while a non-original filter is being rendered.
     */
    private val loadingFlag = MutableStateFlow(false)
    val isLoading = loadingFlag.asStateFlow()

    /**
     * Nullable on purpose: IntensityRestoreCoroutine writes null to clear it, and
     * FilterBlendCoroutine waits for a non-null value.
     */
    val intensity = savedStateHandle.getStateFlow<Float?>("INTENSITY_KEY", 0f)

    /** One-off events for the screen. */
    internal val events = Channel<Event>()
    /**
     * The Channel has no buffer, so send suspends until a collector takes the event, and each
     * event reaches only one collector.
     */
    val eventFlow = events.receiveAsFlow()

    /**
     * Created on the first non-original selection and reused after that; thumbnails and blending
     * create their own instances.
     */
    val imageFilterRenderer = lazy { j9.a_2(requireApplication()) }

    // A paint object for later blending
    internal val paint = Paint()

    /**
     * Launched in viewModelScope, so it is cancelled when the view model is cleared.
     */
    init {
        // Loading filters
        viewModelScope.launch { runImagePipeline() }
    }

    /**
     * Selects the filter at [index] and updates the preview image.
     *
     * @param index that is selected.
     * @return the selected filter, or null if there is no filter at [index].
     */
    suspend fun selectFilter(index: Int) = filters.value.getOrNull(index)?.let {
        // A null isOriginal is treated as a real filter.
        val isOriginal = it.isOriginal ?: false
        loadingFlag.value = !isOriginal
        if (isOriginal) {
            filteredBitmap = null
            previewBitmapState.value = resizedOriginalImage
            it
        } else {
            filteredBitmap = null
            // If no filter matches the name, nothing is rendered and the preview is left
            // unchanged.
            val filter = filtersProvider.getFilter(it.name)
            if (filter != null) {
                imageFilterRenderer.value.b(filter)
                // Rendering runs on defaultDispatcher, off the caller's thread; StateFlow values
                // may be set from any thread.
                withContext(defaultDispatcher) {
                    val renderer = imageFilterRenderer.value
                    renderer.c(resizedOriginalImage)
                    filteredBitmap = renderer.a()
                    previewBitmapState.value = filteredBitmap
                    loadingFlag.value = false
                }
            } else {
                loadingFlag.value = false
            }
            // Returns the model even when no matching filter was found.
            it
        }
    }

    // The names the filters screen's entry (DestinationScreen kind 1) calls.
    /** The photo with the chosen filter at its intensity (the photo itself for the original). */
    val filteredImage: StateFlow<Bitmap?> get() = previewBitmap

    /** True while a filter renders. */
    val isProcessing: StateFlow<Boolean> get() = isLoading

    /** The rendering's progress as the view model knows it: whether a filter renders (ProgressFlow reads it). */
    val progress: StateFlow<Boolean> get() = isLoading

    /** The photo's thumbnail with [filter], for the filter list. */
    suspend fun createFilteredThumbnailImage(filter: FilterModel) = FilterThumbnailCoroutine(this, filter)()

    /** Selects the filter at [index]: saved first, then rendered at the filter's own intensity. */
    fun selectFilter(index: Int, controller: NavController) {
        // The first commit's filter event handler (ActionHandler kind 2): the index is stored, then the filter's
        // intensity restored (IntensityRestoreCoroutine).
        app.actions.ActionHandler(2, this, controller).invoke(app.scaffold.OnFilterSelected(index))
    }

    /**
     * The tool's events while its screen shows: saving while the filter is applied to the full
     * photo, whose file then goes to the screen below; a photo that does not load or a failed apply
     * closes the screen with the error.
     */
    suspend fun handleEvents(navArguments: NavControllerArguments, controller: NavController, toasterViewModel: ToasterViewModel, isSaving: MutableState<Boolean>) {
        collectToolEvents(eventFlow, navArguments, controller, toasterViewModel, isSaving) {
            when (it) {
                PurchaseSuccess -> {
                    isSaving.value = true
                    null
                }
                is FinishSuccess -> it.afterImageUri
                ImageLoadFailed, PurchaseFailure -> TOOL_FAILED
                else -> null
            }
        }
    }
}
