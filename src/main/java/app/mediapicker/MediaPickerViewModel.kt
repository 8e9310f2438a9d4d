/*
 * Loads the device's images, or its videos when the screen is opened for video, from the media
 * store, groups them into albums and keeps the items the user picks. reload queries the content
 * resolver inside an IO dispatcher block nested in a default dispatcher block, then publishes the
 * album list through a state flow, with a loading flag set around the work. After the first
 * successful load it registers a media store observer, and onCleared unregisters it. A pick goes
 * through checkFaceSizeAndSelect, which may run a face size check first, and then selectItem,
 * which appends to the selection and signals a finished single pick on a shared flow.
 */
package app.mediapicker

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.database.getIntOrNull
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R.string
import component.ScreenComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.picker.MediaPickerAlbumModel
import media.picker.MediaPickerImageModel
import app.photo.IMAGE_MIME_TYPES
import app.photo.getColumnIndexOrNull
import app.photo.getMediaPermissionLevel
import navigation.ScreenArguments
import navigation.booleanArg
import navigation.intArgOrNull
import navigation.navigateTo
import observer.MediaContentObserver
import app.permissions.MediaPermissionLevel
import remoteconfig.RemoteLongValueProvider
import toast.Toaster

/**
 * Holds the picker state for one screen; the album list starts loading as soon as an instance is
 * built, through init.
 */
public class MediaPickerViewModel(
    private val appContext: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val arguments: ScreenArguments,
    private val mediaPickerDirections: ScreenComponent,
    private val faceSizeChecker: ScreenComponent,
    private val toaster: Toaster,
    private val talneRixMinFaceAreaRemoteValueProvider: RemoteLongValueProvider
) : ViewModel() {

    /**
     * Starts null and is set by whichever of reload and registerObserver runs first; both check
     * it, so only one observer is registered per instance.
     */
    private var contentObserver: MediaContentObserver? = null
    // A picker opened with contentType=VIDEO (video upscale) lists the media store's videos.
    private val isVideo = arguments.raw("contentType") == "VIDEO"
    /**
     * Picks the collection that is queried, used to build item URIs and observed: the external
     * video collection for video, the external images volume on Android Q and later, and
     * EXTERNAL_CONTENT_URI on older versions.
     */
    private val collectionUri =
        if (isVideo) {
            android.provider.MediaStore.Video.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            android.provider.MediaStore.Images.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL)
        } else {
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * Each mutable flow is paired with a read-only state flow view for the screen to collect; the
     * views always show the latest value written here.
     */
    val isLoading = MutableStateFlow(false)
    public val loadingState = isLoading.asStateFlow()
    val mediaItems = MutableStateFlow(emptyList<MediaPickerAlbumModel>())
    public val mediaItemsState = mediaItems.asStateFlow()
    val selectedItems = MutableStateFlow(emptyList<MediaPickerImageModel>())
    public val selectedItemsState = selectedItems.asStateFlow()

    /**
     * Has no replay, so a true emitted while nobody collects is dropped rather than kept for a
     * later collector.
     */
    private val selectionEvents = MutableSharedFlow<Boolean>()
    public val selectionEventsFlow = selectionEvents.asSharedFlow()

    public lateinit var currentQuery: String
        private set

    /** The application context, as app.coroutines.DispatchingCollector (kind 1) checks the permissions with it. */
    val context: Context get() = appContext

    /** The media permissions the picker lists with (kind 1 of app.coroutines.DispatchingCollector asks whether any is granted). */
    fun permissionConfig(): PermissionConfig = PermissionConfig(isVideo)

    /** The read permissions of the picker's media: any one of them granted lets it list media. */
    class PermissionConfig(private val video: Boolean) {
        // From API 34 either permission is enough, and the user-selected one covers partial photo
        // access; API 33 uses the per-type media permission; older versions use
        // READ_EXTERNAL_STORAGE.
        fun permissions(): List<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> listOf(
                if (video) "android.permission.READ_MEDIA_VIDEO" else "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                listOf(if (video) "android.permission.READ_MEDIA_VIDEO" else "android.permission.READ_MEDIA_IMAGES")
            else -> listOf("android.permission.READ_EXTERNAL_STORAGE")
        }
    }

    /**
     * Loading starts on construction, so the screen can show albums without calling reload itself.
     */
    init {
        reload()
    }

    /** Loads the albums again (the media access may have changed). */
    fun reload() {
        // With no media permission nothing happens: the loading flag is not set, the album list
        // keeps its previous value and no observer is registered.
        if (appContext.getMediaPermissionLevel() != MediaPermissionLevel.NONE) {
            viewModelScope.launch {
                isLoading.value = true
                mediaItems.value =
                    withContext(defaultDispatcher) {
                        val mediaAlbums = mutableMapOf<Pair<Long, String>, MutableList<MediaPickerImageModel>>()
                        val allMediaItems = mutableListOf<MediaPickerImageModel>()
                        val mediaList = mutableListOf<MediaPickerAlbumModel>()
                        // The query, the cursor loop and the album building all run on
                        // ioDispatcher; the outer defaultDispatcher block only returns the
                        // finished list to assign on the calling context.
                        withContext(ioDispatcher) {
                            val projection =
                                arrayOf(
                                    android.provider.MediaStore.Images.ImageColumns._ID,
                                    android.provider.MediaStore.Images.ImageColumns.DISPLAY_NAME,
                                    android.provider.MediaStore.Images.ImageColumns.BUCKET_ID,
                                    android.provider.MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                                    android.provider.MediaStore.Images.ImageColumns.DATE_ADDED,
                                    android.provider.MediaStore.Images.ImageColumns.DATE_MODIFIED,
                                    android.provider.MediaStore.Images.ImageColumns.DESCRIPTION,
                                    android.provider.MediaStore.Images.ImageColumns.SIZE,
                                    android.provider.MediaStore.Images.ImageColumns.WIDTH,
                                    android.provider.MediaStore.Images.ImageColumns.HEIGHT,
                                )
                            // Display images in descending order by date added.
                            val sortOrder =
                                "${android.provider.MediaStore.Images.ImageColumns.DATE_ADDED} DESC"

                            // Builds one "mime_type = ?" clause per entry of IMAGE_MIME_TYPES
                            // joined by " or ", so the placeholder count matches the selection
                            // arguments passed with it; with two types it is "mime_type = ? or
                            // mime_type = ?".
                            val selection =
                                IMAGE_MIME_TYPES.joinToString(" or ") {
                                    "${android.provider.MediaStore.Images.ImageColumns.MIME_TYPE} = ?"
                                }

                            // For video both selection and arguments are null, so every row of the
                            // video collection is returned; use closes the cursor, and a null
                            // cursor leaves only an empty all-media album.
                            appContext.contentResolver
                                .query(collectionUri, projection, selection.takeUnless { isVideo }, IMAGE_MIME_TYPES.takeUnless { isVideo }, sortOrder)
                                ?.use { cursor ->
                                    val idColumn =
                                        cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.ImageColumns._ID)
                                    val nameColumn =
                                        cursor.getColumnIndexOrThrow(
                                            android.provider.MediaStore.Images.ImageColumns.DISPLAY_NAME
                                        )
                                    val bucketIdColumn =
                                        cursor.getColumnIndexOrThrow(
                                            android.provider.MediaStore.Images.ImageColumns.BUCKET_ID
                                        )
                                    val bucketNameColumn =
                                        cursor.getColumnIndexOrThrow(
                                            android.provider.MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
                                        )
                                    // The four columns above are required, and
                                    // getColumnIndexOrThrow throws if one is missing; the optional
                                    // ones below give a null index when absent, and then every row
                                    // gets null for that field.
                                    val addedColumn =
                                        cursor.getColumnIndexOrNull(
                                            android.provider.MediaStore.Images.ImageColumns.DATE_ADDED
                                        )
                                    val modifiedColumn =
                                        cursor.getColumnIndexOrNull(
                                            android.provider.MediaStore.Images.ImageColumns.DATE_MODIFIED
                                        )
                                    val descriptionColumn =
                                        cursor.getColumnIndexOrNull(
                                            android.provider.MediaStore.Images.ImageColumns.DESCRIPTION
                                        )
                                    val sizeColumn =
                                        cursor.getColumnIndexOrNull(android.provider.MediaStore.Images.ImageColumns.SIZE)
                                    val widthColumn =
                                        cursor.getColumnIndexOrNull(android.provider.MediaStore.Images.ImageColumns.WIDTH)
                                    val heightColumn =
                                        cursor.getColumnIndexOrNull(android.provider.MediaStore.Images.ImageColumns.HEIGHT)

                                    // Rows arrive newest first because of the DATE_ADDED DESC
                                    // sort, and that order carries into every album list.
                                    while (cursor.moveToNext()) {
                                        val id = cursor.getLongOrNull(idColumn)
                                        val displayName = cursor.getStringOrNull(nameColumn)
                                        val folderId = cursor.getLongOrNull(bucketIdColumn)
                                        val folderName = cursor.getStringOrNull(bucketNameColumn)
                                        val dateAdded =
                                            addedColumn?.let { cursor.getLongOrNull(it) }
                                        val dateModified =
                                            modifiedColumn?.let { cursor.getLongOrNull(it) }
                                        val description =
                                            descriptionColumn?.let { cursor.getStringOrNull(it) }
                                        val size =
                                            sizeColumn?.let { cursor.getIntOrNull(it) }
                                        val width =
                                            widthColumn?.let { cursor.getIntOrNull(it) }
                                        val height =
                                            heightColumn?.let { cursor.getIntOrNull(it) }

                                        // A row with a null id is skipped entirely, so it appears
                                        // in no album; otherwise the id is appended to
                                        // collectionUri, so id 42 gives the collection URI ending
                                        // in /42.
                                        val contentUri =
                                            if (id != null) {
                                                ContentUris.withAppendedId(collectionUri, id)
                                            } else {
                                                continue
                                            }

                                        // Only rows with both a bucket id and a bucket name join a
                                        // named album; the key is the pair, so one bucket id seen
                                        // with two names yields two albums.
                                        if (folderId != null && folderName != null) {
                                            val folder = folderId to folderName
                                            val mediaItem =
                                                MediaPickerImageModel(
                                                    id = id,
                                                    displayName = displayName,
                                                    dateAdded = dateAdded,
                                                    contentUri = contentUri,
                                                    dateModified = dateModified,
                                                    description = description,
                                                    size = size,
                                                    width = width,
                                                    height = height
                                                )
                                            // getOrPut creates the bucket's list the first time it
                                            // is seen; mutableMapOf keeps insertion order, so
                                            // albums are ordered by their newest item.
                                            mediaAlbums
                                                .getOrPut(folder) { mutableListOf() }
                                                .add(mediaItem)
                                            allMediaItems.add(mediaItem)
                                        } else {
                                            allMediaItems.add(
                                                MediaPickerImageModel(
                                                    id = id,
                                                    displayName = displayName,
                                                    dateAdded = dateAdded,
                                                    contentUri = contentUri,
                                                    dateModified = dateModified,
                                                    description = description,
                                                    size = size,
                                                    width = width,
                                                    height = height
                                                )
                                            )
                                        }
                                    }
                                }

                            // The all-media album always comes first, with id 0 and the localized
                            // select_gallery name, and holds every kept row, including those
                            // without a bucket.
                            mediaList.add(
                                MediaPickerAlbumModel(
                                    id = 0,
                                    displayName = appContext.getString(string.select_gallery),
                                    images = allMediaItems
                                )
                            )
                            // Named albums follow in bucket first-seen order; an album is added
                            // only if its list has items.
                            mediaAlbums.forEach {
                                if (it.value.isNotEmpty()) {
                                    mediaList.add(
                                        MediaPickerAlbumModel(
                                            id = it.key.first,
                                            displayName = it.key.second,
                                            images = it.value
                                        )
                                    )
                                }
                            }
                        }
                        mediaList
                    }

                // Cleared only after the new list has been assigned, so the loading state never
                // ends before the albums are published.
                isLoading.value = false

                // The observer is registered with notifyForDescendants true, so changes to any
                // item under collectionUri reach it; its Handler posts callbacks on the main
                // thread.
                if (contentObserver == null) {
                    val observer = MediaContentObserver(Handler(Looper.getMainLooper()), this@MediaPickerViewModel)
                    appContext.contentResolver.registerContentObserver(
                        collectionUri,
                        true,
                        observer
                    )
                    contentObserver = observer
                }
            }
        }
    }

    /**
     * Appends without checking for duplicates or a limit; callers use isSelectionFull first. When
     * maxSelectionCount is absent or 1, one pick completes the selection and true is emitted.
     */
    public suspend fun selectItem(item: MediaPickerImageModel) {
        selectedItems.value = selectedItems.value + item
        // If only single selection is allowed
        if ((arguments.intArgOrNull("maxSelectionCount") ?: 1) == 1) {
            selectionEvents.emit(true)
        }
    }

    /**
     * Runs in viewModelScope. Without the checkFaceSize argument the item is selected directly;
     * with it, a failed check opens FaceErrorDestination and the item is not selected.
     */
    public fun checkFaceSizeAndSelect(selectedItem: MediaPickerImageModel) {
        viewModelScope.launch {
            // If not checking face size, allow
            if (!arguments.booleanArg("checkFaceSize")) {
                selectItem(selectedItem)
            } else if (!validateFaceSize(selectedItem.contentUri)) {
                mediaPickerDirections.navigator.navigateTo("FaceErrorDestination")
            } else {
                selectItem(selectedItem)
            }
        }
    }

    private suspend fun validateFaceSize(uri: Uri): Boolean {
        isLoading.value = true
        // A remote value of 0 or -1 falls back to 512 * 512 + 1 = 262145; any other value goes
        // through Long.toInt, so 40000 stays 40000, while values beyond the Int range wrap.
        val requiredMinFaceArea =
            talneRixMinFaceAreaRemoteValueProvider.value
                .takeIf { it != 0L && it != -1L }
                ?.toInt() ?: 512 * 512 + 1
        // The check runs on Dispatchers.IO, with the loading flag set for its whole duration.
        val validImage =
            withContext(Dispatchers.IO) {
                faceSizeChecker.hasFaceOfMinArea(uri, requiredMinFaceArea)
            }
        isLoading.value = false
        return validImage
    }

    /**
     * Unregisters the observer from either registration path, so it stops receiving media store
     * changes once the ViewModel is cleared.
     */
    override fun onCleared() {
        contentObserver?.let { appContext.contentResolver.unregisterContentObserver(it) }
    }

    /** The album of the last photo picked: it goes back to the opener with the picked photos. */
    var albumName: String? = null

    /** The album chosen in the picker (SelectAlbum), by its id: the all-photos album (0) until another is. */
    val albumSelection = AlbumSelection()

    /** A single pick was made: the picker hands it back. */
    val selectionCompleted get() = selectionEventsFlow

    /** Whether no more photos may be picked (maxSelectionCount, 1 when absent); when so, a toast says it. */
    fun isSelectionFull(): Boolean {
        // Compares the current count with maxSelectionCount, which defaults to 1: with a maximum
        // of 3 and 3 items picked it returns true and shows the toast, and with the default any
        // existing pick makes it full.
        val full = selectedItems.value.size >= (arguments.intArgOrNull("maxSelectionCount") ?: 1)
        if (full) {
            toaster.show(tap.photo.boost.restoration.R.string.media_picker_max_image_selected_error)
        }
        return full
    }

    /** The media store (StateUpdateSuspendLambda kind 0's refresh asks it, on its dispatcher, whether media exist). */
    val repository = app.coroutine.VideoRepository(appContext, ioDispatcher)

    /** Whether the refresh counts videos too (kind 0's task 1), and whether it found no media. */
    val showAllMedia = MutableStateFlow(false)
    val showProgress = MutableStateFlow(false)

    /** Registers the media store observer once (reload registers it after its first load). */
    fun registerObserver() {
        // Same guard as in reload: it registers only when no observer exists yet, on collectionUri
        // with descendants, and delivers callbacks on the main thread.
        if (contentObserver == null) {
            val observer = MediaContentObserver(Handler(Looper.getMainLooper()), this)
            appContext.contentResolver.registerContentObserver(collectionUri, true, observer)
            contentObserver = observer
        }
    }
}
