/*
 * Runs an image tool on a chosen photo through a transformation manager, and exposes the decoded
 * result, the last error and one-off screen events as flows. Construction starts forwarding
 * rewarded-ad events and at once runs the tool on the photo from the arguments. Selecting,
 * refreshing and reloading all end in loadImage, which builds a request, waits for a complete or
 * error event, and then either decodes the output file or records the error and shows a router
 * error. The shared state is imageUri, the photo the tool runs on, and lastPrompt, which overrides
 * the argument prompt once it is set.
 */
package app.bitmap3

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.Analytics
import analytics.AnalyticsEvent
import app.avatars.jobs.MainRepository
import app.avatars.nav.TalneRixNavigator
import boost.BoostManager
import app.collections.ScreenshotBlockConfig
import app.content.model.ServiceType
import app.loader.ProgressVisible
import app.nav.dynamic.DynamicToolArgumentsViewModel
import app.nav.dynamic.*
import app.preferences.ComparisonTooltipPreferences
import app.providers.PermanentFileSaver
import app.providers.ResolutionProvider
import app.rewardedads.RewardedAdManager
import app.work.ArgumentsHelper
import app.transform.TransformationManager
import app.work.PreferenceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.R

class ImageSaveViewModel(
    internal val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val imageTransformationManager: TransformationManager,
    @JvmField val analytics: Analytics,
    private val mainRepository: MainRepository,
    private val adPlacementProvider: PermanentFileSaver,
    private val rewardedAdProvider: RewardedAdManager,
    val comparisonTooltipPreferences: ComparisonTooltipPreferences,
    @JvmField val dynamicToolDirections: TalneRixNavigator,
    private val dynamicToolUsageCountPreferences: PreferenceStore,
    private val dynamicToolFirstSavePreferences: PreferenceStore,
    @JvmField val dynamicToolArgumentsViewModel: DynamicToolArgumentsViewModel,
    internal val imageResolutionByPerformanceProvider: ResolutionProvider,
    screenshotBlockConfigProvider: ScreenshotBlockConfig,
    @JvmField val localBoostStateProvider: BoostManager,
    private val freeImageGenerationPreferences: ArgumentsHelper,
) : ViewModel() {

    private val _result = MutableStateFlow<Bitmap?>(null)
    val result = _result.asStateFlow()

    private val _error = MutableStateFlow<Throwable?>(null)
    val error = _error.asStateFlow()

    /**
     * Default capacity is zero, so each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<Any>()
    val events = _events.receiveAsFlow()

    private val job = Job()

    /**
     * Construction fails with IllegalArgumentException when the arguments carry no photo; it is a
     * var so that loadSelectedImage can replace it.
     */
    @JvmField var imageUri: Uri = dynamicToolArgumentsViewModel.imageUri
        ?: throw IllegalArgumentException("DynamicToolArgumentsViewModel imageUri should not be null")

    val eventName: String = dynamicToolArgumentsViewModel.eventName
        ?: throw IllegalArgumentException("DynamicToolArgumentsViewModel eventName should not be null")

    private val presetName: String? = dynamicToolArgumentsViewModel.presetName

    /**
     * Sent as presetId only when positive, so 0 or a negative width sends null.
     */
    private val width: Long = dynamicToolArgumentsViewModel.width
    private val themeId: Long = dynamicToolArgumentsViewModel.themeId

    val title = dynamicToolArgumentsViewModel.title.orEmpty()

    private val screenshotBlockEnabled = screenshotBlockConfigProvider.enabled

    /**
     * An unrecognised model falls back to KONTEXT.
     */
    private val toolContext = ServiceType.fromModel(dynamicToolArgumentsViewModel.model) ?: ServiceType.KONTEXT

    /**
     * Once saveImage sets this, every later request uses it instead of the arguments'
     * customPrompt.
     */
    private var lastPrompt: String? = null
    var lastImageUri: Uri? = null
    private var saveJob: Job? = null

    /**
     * Property initialisers above run first, so imageUri is already set; the call below passes
     * that same uri, so no choose-new-photo event is logged for the first run.
     */
    init {
        viewModelScope.launch {
            // collect does not return while the ad flow stays open, so it needs a coroutine of its
            // own.
            observeAdState()
        }
        onImageSelected(
            dynamicToolArgumentsViewModel.imageUri
                ?: throw IllegalArgumentException("DynamicToolArgumentsViewModel imageUri should not be null")
        )
    }

    private suspend fun saveImage(prompt: String, uri: Uri) {
        _events.send(ProgressVisible)

        lastImageUri = uri
        lastPrompt = prompt

        // Counts how often the tool's model has been used
        val toolId = dynamicToolArgumentsViewModel.model
        val preferences = dynamicToolUsageCountPreferences.preferences
        // The key is per model, e.g. model "x" gives "x_dynamic_tool_usage_count"; the first save
        // stores 1.
        val count = preferences.getInt("${toolId}_dynamic_tool_usage_count", 0) + 1
        val editor = preferences.edit()
        editor.putInt("${toolId}_dynamic_tool_usage_count", count)
        // apply writes in the background, so the count is not on disk yet when the save starts.
        editor.apply()

        withContext(ioDispatcher) {
            ioSave(uri)
        }
    }

    private suspend fun handleSaveError(error: Throwable, internet: Boolean) {
        val router = dynamicToolDirections

        // The resulting event name is "ai_image_save_failed"; a null message is logged as an empty
        // reason.
        analytics.logEventWithParam(
            eventName = "ai_image_save" + "_failed",
            paramKey = "reason",
            paramValue = error.message ?: ""
        )

        _events.send(ProgressVisible)

        // loadImage passes the event's network-connection flag here, which selects the no-internet
        // message pair.
        if (internet) {
            router.showError(
                R.string.error_no_internet_connection,
                R.string.error_internet_connection_required,
            )
        } else {
            router.showError(null, null)
        }
    }

    fun buildAnalyticsParams(): Map<String, Any> {
        val name = dynamicToolArgumentsViewModel.presetName
        // Throws when the arguments lack a source location, while a null preset name is simply
        // left out.
        val source = dynamicToolArgumentsViewModel.sourceLocation
            ?: throw IllegalArgumentException("DynamicToolArgumentsViewModel sourceLocation should not be null")
        // A Long always yields a non-empty string (e.g. 0 gives "0"), so "theme" is always
        // present.
        val theme = dynamicToolArgumentsViewModel.themeId.toString()
        val model = dynamicToolArgumentsViewModel.model

        // Only non-empty values become entries, so analytics never receives blank parameters.
        return buildMap {
            name?.let { if (it.isNotEmpty()) put("name", it) }
            if (source.isNotEmpty()) put("source", source)
            if (theme.isNotEmpty()) put("theme", theme)
            if (model.isNotEmpty()) put("model", model)
        }
    }

    fun onImageSelected(imageUri: Uri) {
        val currentUri = this.imageUri

        // Compared with the current photo before loadSelectedImage replaces it, so choosing the
        // same photo again logs nothing but still reruns the tool.
        if (imageUri != currentUri) {
            analytics.logEvent(
                AnalyticsEvent(
                    eventName = "ai_image_save" + "_choose_new_photo",
                    params = buildAnalyticsParams()
                )
            )
        }

        viewModelScope.launch(ioDispatcher) {
            loadSelectedImage(imageUri)
        }
    }

    fun refresh() {
        viewModelScope.launch(ioDispatcher) {
            refreshResult()
        }
    }

    fun reloadImage(imageUri: Uri) {
        // Unlike onImageSelected, this leaves imageUri unchanged, so a later refresh runs on the
        // earlier photo.
        viewModelScope.launch {
            loadImage(imageUri)
        }
    }

    // The steps the calls above run.

    /** Hands the rewarded ad's events (shown before a transformation) on to the screen. */
    private suspend fun observeAdState() {
        rewardedAdProvider.events.collect { _events.send(it) }
    }

    /** Runs the tool on [uri] (the save's request, with the prompt it was given). */
    private suspend fun ioSave(uri: Uri) {
        loadImage(uri)
    }

    /** The selected photo becomes the one the tool runs on, and the tool runs on it. */
    private suspend fun loadSelectedImage(uri: Uri) {
        imageUri = uri
        loadImage(uri)
    }

    /** Clears the error and runs the tool again on the current photo. */
    private suspend fun refreshResult() {
        // Cleared first, so the error stays null unless this run fails again.
        _error.value = null
        loadImage(imageUri)
    }

    /**
     * Sends [uri] to the tool's model on the server with the preset or the prompt of the arguments
     * (the last save's prompt first) and shows the result; a failure goes to [handleSaveError].
     */
    private suspend fun loadImage(uri: Uri) {
        val request = app.loader.TransformationRequest(
            serviceType = toolContext,
            image1Uri = uri,
            presetId = width.takeIf { it > 0 },
            themeId = themeId,
            presetName = presetName,
            promptId = dynamicToolArgumentsViewModel.promptId,
            customPrompt = lastPrompt ?: dynamicToolArgumentsViewModel.customPrompt,
        )
        val id = imageTransformationManager.startTransformation(request)
        val event = imageTransformationManager.observeTransformation(id)
            .first { it is app.transform.TransformComplete || it is app.transform.TransformError }
        if (event is app.transform.TransformComplete) {
            // decodeFile returns null for an unreadable file, which resets the result to null.
            _result.value = withContext(ioDispatcher) { android.graphics.BitmapFactory.decodeFile(event.transformedFile.path) }
        } else if (event is app.transform.TransformError) {
            _error.value = event.throwable
            handleSaveError(event.throwable, event.isNetworkConnectionError)
        }
    }
}
