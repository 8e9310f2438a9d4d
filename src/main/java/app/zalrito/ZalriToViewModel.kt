package app.zalrito

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdPlacementProvider
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.arguments.ZalriToArgumentsViewModel
import app.comparison.ComparisonTooltipPreferences
import app.enhance.PhotoEnhancer
import app.image.InputImageAdjuster
import app.loader.HideLoader
import app.navigation.ZalriToDirections
import app.premium.PremiumHandler
import app.save.FirstSavePreferences
import app.screenshot.ScreenshotBlockConfigProvider
import app.transformation.TransformationCountPreferences
import app.common.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.loader.ShowLoader

internal class ZalriToViewModel(
    val context: Context,
    val transformationRepository: PhotoEnhancer,
    private val ioDispatcher: CoroutineDispatcher,
    val analytics: AnalyticsDispatcher,
    val premiumHandler: PremiumHandler,
    val adPlacementProvider: AdPlacementProvider,
    val comparisonTooltipPreferences: ComparisonTooltipPreferences,
    val zalriToDirections: ZalriToDirections,
    val zalriToTransformationCountPreferences: TransformationCountPreferences,
    val zalriToFirstSavePreferences: FirstSavePreferences,
    val zalriToArgumentsViewModel: ZalriToArgumentsViewModel,
    val zalriToInputImageAdjuster: InputImageAdjuster,
    screenshotBlockConfigProvider: ScreenshotBlockConfigProvider,
) : ViewModel() {

    /**
     * Unbuffered, so send suspends until the screen collects. receiveAsFlow hands each event to
     * only one collector.
     */
    val eventChannel = Channel<Any>()
    val events = eventChannel.receiveAsFlow()

    var imageUri: Uri? = null
    private var styleName: String? = null
    private var savedImageUri: Uri? = null
    val screenshotBlocked = screenshotBlockConfigProvider.blockScreenshots

    val resultImageState = MutableStateFlow<Bitmap?>(null)
    val resultImage = resultImageState.asStateFlow()
    val errorState = MutableStateFlow<String?>(null)
    val error = errorState.asStateFlow()

    val startChannel = Channel<Boolean>()
    val startEvents = startChannel.receiveAsFlow()

    // Declared before init: the photo's loader, started there, fills it.
    /** The photo being restyled, as loaded (resized); null until it is. */
    val sourceImageState = MutableStateFlow<Bitmap?>(null)
    val sourceImage = sourceImageState.asStateFlow()

    /**
     * Construction throws if the arguments carry no imageUri.
     */
    init {
        val nonNullImageUri =
            zalriToArgumentsViewModel.imageUri ?: throw IllegalArgumentException("ZalriToArgumentsViewModel imageUri should not be null")
        imageUri = nonNullImageUri

        // The observer runs for the life of viewModelScope and is launched before the first image
        // load starts.
        viewModelScope.launch {
            ZalriToEventObserver(viewModel = this@ZalriToViewModel).invoke(scope = this)
        }

        val firstImageUri = zalriToArgumentsViewModel.imageUri ?: throw IllegalArgumentException("ZalriToArgumentsViewModel imageUri should not be null")
        // The uri passed here equals the argument uri, so this first call logs no "choose new
        // photo" event.
        onImageSelected(imageUri = firstImageUri)
    }

    /**
     * Hides the loader, records the result uri and style, counts the transformation, then loads
     * the bitmap on ioDispatcher.
     */
    suspend fun startTransformation(styleName: String, uri: Uri) {
        eventChannel.send(HideLoader)

        this.savedImageUri = uri
        this.styleName = styleName

        zalriToTransformationCountPreferences.incrementTransformationCount()

        withContext(ioDispatcher) {
            LoadBitmapAction(this@ZalriToViewModel, uri, null).invokeSuspend(Unit)
        }
    }

    suspend fun showLimitDialog(
        networkConnectionError: Boolean,
    ) {
        eventChannel.send(HideLoader)

        // A network error uses specific title and message resources. Otherwise both are passed as
        // null.
        if (networkConnectionError) {
            zalriToDirections.navigateToErrorDialog(
                titleRes = 2131951814,
                messageRes = 2131951811,
            )
        } else {
            zalriToDirections.navigateToErrorDialog(
                null,
                null,
            )
        }
    }

    fun onImageSelected(imageUri: Uri) {
        val nonNullImageUri =
            zalriToArgumentsViewModel.imageUri ?: throw IllegalArgumentException("ZalriToArgumentsViewModel imageUri should not be null")

        // Logs only when the user picked a different image from the one the screen opened with.
        if (imageUri != nonNullImageUri) {
            analytics.logAnalyticsEvent(
                AppUtils.toNavigationRouteWith(
                    "ai_styles_choose_new_photo",
                    "style_name" to "anime",
                )
            )
        }

        // Resizing and file work run on ioDispatcher, and the state flows are updated from there.
        viewModelScope.launch(ioDispatcher) {
            ZalriToImageLoader(
                viewModel = this@ZalriToViewModel,
                imageUri = imageUri,
            ).invoke(scope = this)
        }
    }

    /**
     * Runs on viewModelScope's own dispatcher, where the start signal may suspend until it is
     * collected.
     */
    fun transformImage(imageUri: Uri) {
        transformJob = viewModelScope.launch {
            ZalriToUriTransform(
                viewModel = this@ZalriToViewModel,
                imageUri = imageUri,
            )(
                scope = this
            )
        }
    }

    // The members AiFeatureEntry's AI style screen (kind 1) calls.

    /** The loader shows while the server restyles the photo. */
    var isLoading by mutableStateOf(false)
        private set

    /** The chosen style's index (the screen offers anime). */
    var selectedStyle = 0
        private set

    /** The premium state the screen shows its PRO badge by. */
    val subscription = Subscription()

    /** A user without premium asked for a transformation: the screen opens the paywall. */
    val premiumRequired = startEvents

    private val resultChannel = Channel<String>()

    /** The result's route (the share screen: save, share; back, the screen compares before and after), once a result arrived. */
    val results = resultChannel.receiveAsFlow()

    private val saveRequestChannel = Channel<Unit>()

    /** The screen's save requests (saving runs through the screen's ad first). */
    val saveRequests = saveRequestChannel.receiveAsFlow()

    private val messageChannel = Channel<Int>(Channel.BUFFERED)

    /** Short messages (string resources) the screen shows. */
    val messages = messageChannel.receiveAsFlow()

    init {
        // The loader follows the repository's start and end events.
        viewModelScope.launch {
            events.collect { event ->
                when (event) {
                    is ShowLoader -> isLoading = true
                    HideLoader -> isLoading = false
                }
            }
        }
        // A result (a new bitmap after the loader ended) opens the share screen (SaveDestination: save, then share) over
        // it, as the first commit's AI style save does (app/ai/flow/ActionCollector kind 3: its save route, "AI_STYLE").
        viewModelScope.launch {
            resultImage.collect { result ->
                val saved = savedImageUri
                if (result != null && saved != null) {
                    resultChannel.send(app.enhance.ui.saveRoute(saved, transformationtype.TransformationType.AI_STYLE, !premiumHandler.isPremium()))
                }
            }
        }
    }

    /** Restyles the loaded photo; offline, a message says so instead. */
    fun transform(isOnline: Boolean) {
        val uri = imageUri ?: return
        if (!isOnline) {
            messageChannel.trySend(tap.photo.boost.restoration.R.string.bad_connection_message)
            return
        }
        transformImage(uri)
    }

    fun selectStyle(index: Int) {
        selectedStyle = index
    }

    /** Tries the last transformation again (the retry dialog's Try again). */
    fun retry() {
        imageUri?.let { transformImage(it) }
    }

    /**
     * The photo picked through the change-photo dialog: the first commit's ActionHandler kind 8 keeps its read grant and
     * loads it; a back-out keeps the current one.
     */
    fun onImageResult(context: Context, result: Uri?) {
        app.actions.ActionHandler(8, context, this).invoke(result)
    }

    /** The media picker's photos: the first becomes the photo to restyle. */
    fun onImagesSelected(uris: List<Uri>) {
        uris.firstOrNull()?.let { onImageSelected(it) }
    }

    /** Saves the result into the device's photos. */
    fun save() {
        val result = savedImageUri ?: return
        viewModelScope.launch(ioDispatcher) {
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "ai_style_${System.currentTimeMillis()}.jpg")
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            val resolver = context.contentResolver
            val saved = runCatching {
                resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.also { target ->
                    resolver.openOutputStream(target)?.use { out -> resolver.openInputStream(result)?.use { it.copyTo(out) } }
                }
            }.getOrNull()
            messageChannel.send(if (saved != null) tap.photo.boost.restoration.R.string.ai_style_saved else tap.photo.boost.restoration.R.string.error_occurred_try_again)
        }
    }

    /** Whether the user holds premium (AiStyleScreen's PRO badge). */
    inner class Subscription {
        val status: Status get() = Status()
    }

    inner class Status {
        fun isActive(): Boolean = premiumHandler.isPremium()
    }

    // The members the first commit's IntentHandler kind 1 calls.

    /** The running restyle, which Stop cancels. */
    private var transformJob: kotlinx.coroutines.Job? = null

    /** The restyling in progress (processor.session.stop() cancels it). */
    val processor = Processor()

    inner class Processor {
        val session = Session()
    }

    inner class Session {
        fun stop() {
            transformJob?.cancel()
            isLoading = false
        }
    }

    /** The style of the last result, which Regenerate uses again. */
    val styleId: String? get() = styleName

    /** Restyles the current photo again with [styleId] (the screen offers one style). */
    fun regenerate(styleId: String) = retry()

    /** Restyles the photo that [source] holds, once it is loaded. */
    fun generate(source: kotlinx.coroutines.flow.StateFlow<android.graphics.Bitmap?>) {
        if (source.value != null) retry()
    }
}
