/*
 * Supplies the state for a media picker. It picks an image or video loader from the contentType
 * argument, loads the list into mediaItems, tracks selected FilterState entries, and raises the
 * loading flag during face checks. Single-selection completion is signalled through a shared flow.
 * A content observer is registered on the loader's content URI at construction and unregistered in
 * onCleared, while confirmFlow reloads separately from mediaItems.
 */
package app.mivovia.edit

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zenrono.AppLifecycleTracker
import app.zenrono.ImageUtils
import app.ads.vungle.ResultDispatcher
import app.face.mnn.DetectResult
import app.face.mnn.MnnFaceDetector
import flowshare.FlowSharing
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.dispatch.MultiDispatcher
import app.coroutine.MediaSyncManager
import medialoader.MediaContentLoader
import app.work.ArgumentsHelper
import pickerargs.MediaPickerArguments
import selection.FilterState
import tap.photo.boost.restoration.R
import toast.ErrorMessageSink

@OptIn(ExperimentalCoroutinesApi::class)
class MediaPickerViewModel(
    private val context: Context,
    ioDispatcher: CoroutineDispatcher,
    val arguments: MediaPickerArguments,
    val mediaPickerDirections: ResultDispatcher,
    private val faceSizeChecker: MnnFaceDetector,
    private val toaster: ErrorMessageSink,
    val repository: MediaSyncManager,
    private val appLifecycleTracker: AppLifecycleTracker,
    private val imageContentLoader: MultiDispatcher,
    private val videoContentLoader: ResultDispatcher
) : ViewModel() {
    /**
     * Set once from the contentType argument: exactly "VIDEO" picks the video loader, and anything
     * else, including a missing value, picks the image loader.
     */
    private val isVideoMode = MutableStateFlow(
        ArgumentsHelper.getString(arguments, "contentType") == "VIDEO"
    )
    private val isLoading = MutableStateFlow(false)
    val isLoadingState = isLoading.asStateFlow()
    private val mediaItems = MutableStateFlow<List<Any>>(emptyList())
    val mediaItemsState = mediaItems.asStateFlow()
    private val folderTitle = MutableStateFlow("Recents")
    val folderTitleState = folderTitle.asStateFlow()
    private val selectedItems = MutableStateFlow(emptyList<FilterState>())
    val selectedItemsState = selectedItems.asStateFlow()
    /**
     * With no replay or buffer, an emission made while nothing collects is dropped; with
     * collectors, emit suspends until each one takes it.
     */
    private val selectionChannel = MutableSharedFlow<Boolean>()
    val selectionEvents = selectionChannel.asSharedFlow()
    private val showProgress = MutableStateFlow(false)
    val progressState = showProgress.asStateFlow()

    // Reloads the media list whenever the content type or the folder changes
    val confirmFlow = FlowSharing.share(
        combine(isVideoMode, folderTitle) { video, folder -> video to folder }
            .mapLatest { currentLoader().loadMedia() }
            .distinctUntilChanged()
            .flowOn(ioDispatcher),
        viewModelScope
    )

    private var settingsObserver: SettingsObserver? = null
    var filterState: FilterState? = null
    var folderName: String? = null

    /**
     * The list load runs asynchronously on viewModelScope, while observer registration completes
     * before the constructor returns.
     */
    init {
        viewModelScope.launch {
            loadMediaList()
        }
        registerObserver()
    }

    /**
     * Appends without checking for duplicates or the limit. When maxSelectionCount is missing or
     * 1, true is emitted after every add; with a limit of 3, nothing is emitted.
     */
    suspend fun addSelectedItem(item: FilterState) {
        selectedItems.value = selectedItems.value + item
        if ((ArgumentsHelper.getInteger(arguments, "maxSelectionCount") ?: 1) == 1) {
            selectionChannel.emit(true)
        }
    }

    /**
     * isLoading stays true while the face-size check runs on Dispatchers.Default, and the caller
     * suspends until the result is back.
     */
    suspend fun validateMedia(uri: Uri): DetectResult {
        isLoading.value = true
        val result = withContext(Dispatchers.Default) {
            faceSizeChecker.checkFaceSize(uri, false)
        }
        isLoading.value = false
        return result
    }

    private suspend fun loadMediaList() {
        val list = currentLoader().loadMedia()
        mediaItems.value = list
    }

    override fun onCleared() {
        settingsObserver?.let { context.contentResolver.unregisterContentObserver(it) }
    }

    /**
     * Reads isVideoMode at call time, so every caller gets the loader matching the current content
     * type.
     */
    fun currentLoader(): MediaContentLoader =
        if (isVideoMode.value) videoContentLoader else imageContentLoader

    /**
     * The null check limits registration to one observer. Its URI comes from the loader that was
     * current at the time, descendant URIs also notify, and callbacks are posted to the main
     * looper.
     */
    private fun registerObserver() {
        if (settingsObserver == null) {
            val contentResolver = context.contentResolver
            val uri = currentLoader().contentUri()
            val handler = Handler(Looper.getMainLooper())
            val observer = SettingsObserver(handler, this)
            contentResolver.registerContentObserver(uri, true, observer)
            settingsObserver = observer
        }
    }

    /**
     * Compares the selection count with maxSelectionCount, defaulting to 1. With a limit of 2 and
     * 2 selected, it shows the error toast and returns true; with 1 selected, it returns false
     * with no toast.
     */
    fun isMaxSelectionReached(): Boolean {
        val atMax =
            selectedItems.value.size >= (ArgumentsHelper.getInteger(arguments, "maxSelectionCount")
                ?: 1)
        if (atMax) {
            toaster.show(R.string.media_picker_max_image_selected_error)
        }
        return atMax
    }

    /**
     * Does nothing unless at least one of the current loader's required permissions is held; even
     * then, the list reloads only when forceAllow is true.
     */
    fun confirmSelection(forceAllow: Boolean) {
        if (!ImageUtils.hasAnyPermission(
                context,
                currentLoader().requiredPermissions()
            )
        ) return
        viewModelScope.launch {
            if (forceAllow) {
                loadMediaList()
            }
        }
    }
}
