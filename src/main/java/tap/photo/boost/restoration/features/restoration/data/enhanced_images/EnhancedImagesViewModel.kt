/*
 * Loads the before and after bitmaps of a restored photo into a state flow, and runs a new
 * server-side restoration when the user changes an option. uploadPhoto gets an integrity token and
 * sends the photo id with the current option flags. pollStatus then checks the job every two
 * seconds, saveResult downloads the finished file, and enhanceImages publishes the new bitmap
 * pair. Each service response passes through handleResult, which drops hosts and retries after
 * twenty seconds, or reverts the option through toggleOption once no host remains. checkedOptions
 * holds the mutable option state, and a copy is pushed to _checkedOptions after every change.
 */
package tap.photo.boost.restoration.features.restoration.data.enhanced_images

import analytics.Analytics
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import arguments.EnhancedImagesArguments
import com.vungle.warren.f2_2
import debug.DebugImageEvent
import debug.DebugImageReporter
import enhanced.EnhancedImagesRepository
import errors.ApiErrorCode
import events.Events
import events.EventsImpl
import events.EventsOwner
import export.ExportToStorageProvider
import host.TransformHostManager
import images.EnhancedImages
import integrity.AppIntegrityManager
import java.io.FileOutputStream
import java.io.InterruptedIOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import options.RestorationOption
import options.RestorationOptionItem
import performance.PerformanceConfig
import performance.downloadBufferSize
import photo.PhotoSource
import result.DataState
import service.RestorationService
import state.TransformationState
import streams.writeTo
import tap.photo.boost.restoration.R
import toast.Toaster
import token.IntegrityTokenResult

internal class EnhancedImagesViewModel(
    private val enhancedImagesArguments: EnhancedImagesArguments,
    private val photoSource: PhotoSource,
    dispatcher: kotlinx.coroutines.scheduling.c_2,
    private val exportToStorageProvider: ExportToStorageProvider,
    private val toaster: Toaster,
    private val repository: EnhancedImagesRepository,
    config: f2_2,
    dataSource: EventsImpl,
    private val restorationService: RestorationService,
    private val transformHostManager: TransformHostManager,
    private val appIntegrityManager: AppIntegrityManager,
    private val analytics: Analytics,
    private val performanceConfig: PerformanceConfig,
    application: Application
) : AndroidViewModel(application), EventsOwner, DebugImageReporter {

    /**
     * The constructor dispatcher is kept as a CoroutineDispatcher, and all file decoding in
     * loadAfterBitmap and loadBeforeBitmap runs on it.
     */
    private val dispatcher: CoroutineDispatcher = dispatcher

    override val events: Events = dataSource

    /**
     * Gates the DebugImageEvent reports sent after a successful load in loadEnhancedImage and
     * enhanceImages.
     */
    private val debugMode = config.c

    private val pendingRequests = mutableMapOf<Any, Any>()

    /**
     * Starts as Loading and becomes Success or Error once loadEnhancedImage finishes;
     * enhanceImages later replaces it with a fresh pair or an Error.
     */
    private val _result =
        MutableStateFlow<DataState<EnhancedImages>>(DataState.Loading)

    val result: StateFlow<DataState<EnhancedImages>> =
        _result.asStateFlow()

    val exportFlow =
        exportToStorageProvider.state

    private val _loading = MutableStateFlow(false)

    val loading = _loading.asStateFlow()

    /**
     * EDIT has no entry in checkedOptions, so toggling it only clears the error and may show the
     * toast.
     */
    val options = MutableStateFlow(
        listOf(
            RestorationOptionItem(
                R.drawable.option_brighten,
                R.string.restoration_option_brighten,
                RestorationOption.BRIGHTEN
            ),
            RestorationOptionItem(
                R.drawable.option_face_enhance,
                R.string.restoration_option_face_enhance,
                RestorationOption.FACE_ENHANCE
            ),
            RestorationOptionItem(
                R.drawable.option_low_light_fix,
                R.string.restoration_option_low_light_fix,
                RestorationOption.LOW_LIGHT_FIX
            ),
            RestorationOptionItem(
                R.drawable.option_edit,
                R.string.restoration_option_edit,
                RestorationOption.EDIT
            )
        )
    ).asStateFlow()

    // Low light fix is either pre-enabled or not offered (null)
    private val checkedOptions =
        mutableMapOf<RestorationOption, Boolean?>(
            RestorationOption.BRIGHTEN to com.bumptech.glide.c_2.V(enhancedImagesArguments, "is_brighten_checked", false),
            RestorationOption.FACE_ENHANCE to com.bumptech.glide.c_2.V(enhancedImagesArguments, "is_face_enhance_checked", false),
            RestorationOption.LOW_LIGHT_FIX to if (com.bumptech.glide.c_2.V(enhancedImagesArguments, "is_low_light_enabled", true)) true else null
        )

    /**
     * Holds an immutable copy, so changes to checkedOptions reach collectors only after
     * toggleOption republishes them.
     */
    private val _checkedOptions =
        MutableStateFlow(checkedOptions.toMap())

    val checkedOptionsFlow: StateFlow<Map<RestorationOption, Boolean?>> =
        _checkedOptions.asStateFlow()

    private val _error =
        MutableStateFlow<Throwable?>(null)
    val error = _error.asStateFlow()

    /**
     * Kept in step with result by the collector in init: true exactly while result is Loading.
     */
    var isProcessing: Boolean = false
    /**
     * Filled asynchronously by init; saveResult writes it back to the before file before
     * reloading.
     */
    var sourceBitmap: Bitmap? = null

    /**
     * The four coroutines run independently with no fixed completion order, which is why
     * loadEnhancedImage decodes the before bitmap itself instead of waiting for sourceBitmap.
     */
    init {
        viewModelScope.launch {
            loadEnhancedImage()
        }
        viewModelScope.launch {
            sourceBitmap = loadBeforeBitmap()
        }
        viewModelScope.launch {
            result.collect { isProcessing = it is DataState.Loading }
        }
        viewModelScope.launch {
            // Every export state emission, whatever its value, clears the loading flag.
            exportFlow.collect { setLoading(false) }
        }
    }

    override fun getTransformationFlow() = events.flow()

    /**
     * Points at the same file loadAfterBitmap decodes and saveResult overwrites with the
     * downloaded result.
     */
    val outputUri: Uri get() = enhancedImagesArguments.resultFile.toUri()

    /**
     * Read from the saved state on each access and sent with every upload, status and download
     * call.
     */
    private val photoId
        get() = enhancedImagesArguments.savedStateHandle.get<String>("id") ?: ""


    /**
     * Success needs both decodes to return a bitmap; if either is null the state becomes an Error
     * carrying a bare Throwable.
     */
    private suspend fun loadEnhancedImage() {
        val after = loadAfterBitmap()
        val before = loadBeforeBitmap()
        _result.update {
            if (before != null && after != null) {
                DataState.Success(EnhancedImages(before, after), null)
                    .also {
                        if (debugMode) {
                            com.bumptech.glide.c_2.w0(this, DebugImageEvent(after))
                        }
                    }
            } else {
                DataState.Error(Throwable())
            }
        }
    }

    private suspend fun loadAfterBitmap(): Bitmap? = withContext(dispatcher) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
        // which feeds the Error branch of the callers.
        BitmapFactory.decodeFile(enhancedImagesArguments.resultFile.path)
    }

    private suspend fun loadBeforeBitmap(): Bitmap? = withContext(dispatcher) {
        // Yields null when the arguments hold no before file, so no decode is attempted.
        com.bumptech.glide.c_2.W(enhancedImagesArguments, "before")?.let {
            BitmapFactory.decodeFile(it.path)
        }
    }

    // Handles failures of a response and returns it unchanged
    suspend fun <T> handleResult(
        response: DataState<T>,
        option: RestorationOption
    ): DataState<T> {
        // Success passes straight through; both failure branches retry or revert as a side effect,
        // then still return the response unchanged so callers can stop their own work.
        when (response) {
            is DataState.Success -> {
                return response
            }

            is DataState.Error -> {
                // Only an InterruptedIOException drops the current first host; any other error
                // retries with the host list untouched.
                if (response.throwable is InterruptedIOException) transformHostManager.hosts()
                    .removeFirstOrNull()
                // Example: with hosts [a, b], an interrupted call leaves [b], so the upload is
                // retried after 20 s; a second interruption empties the list and the option is
                // reverted with a toast.
                if (transformHostManager.hosts().isNotEmpty())
                    retryAfterDelay(option)
                else
                    toggleOption(option, true)

                return response
            }

            is DataState.ApiError -> {
                // Purging the cached token makes the retried uploadPhoto request a fresh one.
                if (com.bumptech.glide.c_2.G(response.error) == ApiErrorCode.INTEGRITY_ERROR) {
                    appIntegrityManager.purgeTokenCache()
                }
                // Unlike plain errors, every API error removes the first host before the retry
                // check.
                transformHostManager.hosts().removeFirstOrNull()
                if (transformHostManager.hosts().isNotEmpty())
                    retryAfterDelay(option)
                else
                    toggleOption(option, true)

                return response
            }

            else -> return response
        }
    }

    suspend fun uploadPhoto(
        option: RestorationOption
    ) {
        // The token is requested on every upload, including the retries started by
        // retryAfterDelay.
        val integrityToken = appIntegrityManager.requestToken()
        when (integrityToken) {
            is IntegrityTokenResult.Success -> {
                // Start the API call
                val call = restorationService.uploadPhoto(
                    integrityToken.token,
                    photoId,
                    true,
                    checkedOptions[RestorationOption.FACE_ENHANCE] ?: false,
                    checkedOptions[RestorationOption.BRIGHTEN] ?: false,
                    checkedOptions[RestorationOption.LOW_LIGHT_FIX],
                )

                // Handle the result and get the response
                val msg = handleResult(call, option)
                // Failure results need nothing here because handleResult has already retried or
                // reverted.
                when (msg) {
                    is DataState.Success -> {
                        // A null or blank job id reverts the option with a toast; a non-blank id
                        // starts polling.
                        msg.data.id?.let {
                            if (it.isBlank())
                                toggleOption(
                                    option, true
                                )
                            else
                                pollStatus(option)
                        } ?: toggleOption(
                            option,
                            true
                        )
                    }

                    else -> {
                    }
                }
            }

            is IntegrityTokenResult.Error -> {
                // The client-side error code is boxed as Integer for the analytics event.
                analytics.logEvent(
                    "play_integrity_failed_client", "error_code", Integer(
                        integrityToken.errorCode
                    )
                )
                toggleOption(option, true)
            }

            else -> {
                // Any other token result logs the error code of a default-constructed Error.
                analytics.logEvent(
                    "play_integrity_failed_client", "error_code", Integer(
                        IntegrityTokenResult.Error().errorCode
                    )
                )
                toggleOption(option, true)
            }
        }
    }

    suspend fun retryAfterDelay(option: RestorationOption) {
        // The delay is 20000 ms, and the call re-enters uploadPhoto, so each retry is a full new
        // upload with its own token and polling loop.
        delay(20000)
        uploadPhoto(option)
    }

    /**
     * Only options holding a non-null Boolean are flipped, e.g. BRIGHTEN true becomes false.
     * LOW_LIGHT_FIX set to null and EDIT stay as they are, while the error is always cleared.
     */
    fun toggleOption(
        option: RestorationOption
        ,
        showError: Boolean
    ) {
        checkedOptions[option]?.let {
            checkedOptions[option] = !it
            _checkedOptions.value = checkedOptions.toMap()
        }
        _error.value = null
        if (showError)
            toaster.show(R.string.error_occurred_try_again)
    }

    suspend fun saveResult(
        option: RestorationOption
        ,
        result: String
    ) {
        // The download result passes through handleResult, so failures here also drop hosts and
        // retry the whole upload.
        when (val call = handleResult(
            restorationService.downloadResult(
                "",
                photoId,
                result
            ),
            option
        )) {
            is DataState.Success -> {
                val response = call.data
                // A missing before file aborts the save with an IllegalArgumentException before
                // anything is written.
                val beforeFile = com.bumptech.glide.c_2.W(enhancedImagesArguments, "before")
                    ?: throw IllegalArgumentException("EnhancedImagesArgumentsViewModel beforePhoto is null")
                // Rewrites the before file from sourceBitmap as JPEG at quality 100, so the reload
                // in enhanceImages reads it from disk.
                FileOutputStream(
                    beforeFile.toUri().toFile()
                ).use {
                    sourceBitmap!!.compress(
                        Bitmap.CompressFormat.JPEG, 100, it
                    )
                }
                FileOutputStream(
                    outputUri.toFile()
                ).use {
                    // Streams the response body straight into the output file using the configured
                    // download buffer size.
                    response.body().source().writeTo(
                        it, performanceConfig.downloadBufferSize()
                    )
                }
                // No bitmaps are passed, so enhanceImages rereads both files; a successful update
                // clears loading, and a failed one reverts the option.
                enhanceImages(
                    onFailure = { toggleOption(option, true) },
                    onProgress = { _, _ -> setLoading(false) }
                )
            }

            else -> {}
        }
    }

    suspend fun pollStatus(
        option: RestorationOption
    ) {
        var shouldContinue = true
        while (shouldContinue) {
            // Polls every 2000 ms; any state other than completed or failed keeps the loop going.
            delay(2000)
            val result = restorationService.getStatus("", photoId)
            when (val msg = handleResult(result, option)) {
                is DataState.Success -> {
                    when (msg.data.state) {
                        TransformationState.COMPLETED.value -> {
                            shouldContinue = false
                            // Only the first listed file is downloaded; a null, empty or blank
                            // name reverts the option.
                            val file = msg.data.files?.firstOrNull()
                            if (file.isNullOrBlank())
                                toggleOption(option, true)
                            else
                                saveResult(option, file)
                        }

                        TransformationState.FAILED.value -> {
                            shouldContinue = false
                            toggleOption(option, true)
                        }
                    }
                }

                is DataState.Error -> {
                    // The loop ends here, but handleResult may already have started a new upload
                    // that runs its own polling.
                    shouldContinue = false
                }

                is DataState.ApiError -> {
                    shouldContinue = false
                }
            }
        }
    }

    suspend fun enhanceImages(
        before: Bitmap? = null,
        after: Bitmap? = null,
        onFailure: (() -> Unit)? = null,
        onProgress: ((Bitmap, Bitmap) -> Unit)? = null
    ) {
        // result is a StateFlow and never completes, so this suspends until it holds a Success and
        // captures that value.
        val current = result.filterIsInstance<DataState.Success<EnhancedImages>>().firstOrNull()
        _result.update {
            // Bitmaps passed in take priority; otherwise each side is decoded again from its file.
            val beforeBitmap = before ?: loadBeforeBitmap()
            val afterBitmap = after ?: loadAfterBitmap()
            // Without a current Success or either bitmap, onFailure runs and result becomes an
            // Error.
            if (beforeBitmap != null && afterBitmap != null && current != null) {
                DataState.Success(
                    current.data.copy(beforeBitmap, afterBitmap), null
                ).also {
                    // Runs inside the update, before the new Success is published to collectors.
                    onProgress?.invoke(it.data.before, it.data.after)
                    if (debugMode) {
                        com.bumptech.glide.c_2.w0(this, DebugImageEvent(afterBitmap))
                    }
                }
            } else {
                onFailure?.invoke()
                DataState.Error(Throwable())
            }
        }
    }

    /**
     * Called with false by the export collector and by the progress callback of saveResult.
     */
    fun setLoading(
        value: Boolean
    ) = _loading.update { value }
}
