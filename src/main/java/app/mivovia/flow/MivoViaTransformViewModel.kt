package app.mivovia.flow

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.ads.AdPlacementProvider
import app.mivovia.event.GenerationFinishedEvent
import app.enhance.PhotoEnhancer
import app.flags.PremiumStatus
import app.resources.Toaster
import app.usage.tracking.CancelSessionStore
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.animation.ScreenshotBlockConfig
import app.navigation.destinations.TalneRixUsageManager
import app.review.MivoViaDirections
import app.usage.tracking.CurrentMivoViaImageFileManager
import app.usage.tracking.NsfwWordsRemoveValueProvider
import app.mivovia.state.StartGenerationEvent
import tap.photo.boost.restoration.R

/**
 * Drives one AI video generation: saved results, one-shot UI events, and resuming a run that was
 * interrupted when the process ended.
 */
class MivoViaTransformViewModel(
    private val context: Context,
    internal val transformationRepository: PhotoEnhancer,
    private val ioDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    internal val analytics: AnalyticsDispatcher,
    private val premiumHandler: PremiumStatus,
    @JvmField val adPlacementProvider: AdPlacementProvider,
    private val mivoViaDirections: MivoViaDirections,
    private val mivoViaUsageManager: TalneRixUsageManager,
    internal val currentMivoViaPreferences: CancelSessionStore,
    private val currentMivoViaImageFileManager: CurrentMivoViaImageFileManager,
    private val toaster: Toaster,
    internal val moshi: Moshi,
    screenshotBlockConfigProvider: ScreenshotBlockConfig,
    private val nsfwWordsRemoveValueProvider: NsfwWordsRemoveValueProvider,
) : ViewModel() {
    private val _pendingImageUri = kotlinx.coroutines.flow.MutableStateFlow<Uri?>(null)
    val pendingImageUri = _pendingImageUri.asStateFlow()

    private val _resultUri = kotlinx.coroutines.flow.MutableStateFlow<Uri?>(null)
    val resultUri = _resultUri.asStateFlow()

    /**
     * Default channels are rendezvous, so each send suspends until a collector takes the event,
     * and each event reaches only one collector.
     */
    private val _actionFlow = kotlinx.coroutines.channels.Channel<Unit>()
    val actionFlow = _actionFlow.receiveAsFlow()

    private val _usageFlow = kotlinx.coroutines.channels.Channel<GenerationFinishedEvent>()
    val usageFlow = _usageFlow.receiveAsFlow()

    private val _premiumFlow = kotlinx.coroutines.channels.Channel<Boolean>()
    val premiumFlow = _premiumFlow.receiveAsFlow()


    /**
     * Null means polling has not reported yet. Failure sets it to false.
     */
    private val _pollingActive = kotlinx.coroutines.flow.MutableStateFlow<Boolean?>(null)
    val isPollingActive = _pollingActive.asStateFlow()


    var generationJob: Job? = null
    var pollingJob: Job? = null

    var startTime: Long? = null
    var endTime: Long? = null

    var initializedState: String? = null
    var isCallInProgress: Boolean = false

    var isGenerating = false

    internal suspend fun handleTransformationSuccess(
        href: String,
        videoUri: Uri,
    ) {
        // Kept in the SavedStateHandle so the result survives the ViewModel being recreated. A new
        // generation clears both keys.
        savedStateHandle["KEY_TRANSFORMED_VIDEO_URI"] = videoUri
        savedStateHandle["KEY_TRANSFORMATION_ID"] = href

        mivoViaUsageManager.incrementUsageCount()

        // Both sends suspend until collected, so endTime and the running-flag reset below wait for
        // the UI to receive these events.
        _usageFlow.send(GenerationFinishedEvent)
        _premiumFlow.send(true)

        endTime = System.currentTimeMillis()
        isGenerating = false
        pollingJob?.cancel()

        // Clearing this flag stops init from resuming the same generation on the next launch.
        with(currentMivoViaPreferences.preferences.edit()) {
            putBoolean("KEY_CURRENT_AI_VIDEO_IS_RUNNING", false)
            apply()
        }
    }

    internal suspend fun handleTransformationFailure(
        exception: Throwable,
        cancelled: Boolean,
    ) {
        isGenerating = false
        pollingJob?.cancel()

        _pollingActive.value = false

        with(currentMivoViaPreferences.preferences.edit()) {
            putBoolean("KEY_CURRENT_AI_VIDEO_IS_RUNNING", false)
            apply()
        }

        _usageFlow.send(GenerationFinishedEvent)

        // A null exception message is sent to analytics as an empty reason.
        val errorMessage = exception.message.orEmpty()

        analytics.dispatchParameterEvent(errorMessage, "video_generation_failed", "reason")

        if (cancelled) {
            mivoViaDirections.navigateToErrorDialog(
                titleMessage = R.string.mivovia_cancellation_after_processing_title,
                contentMessage = R.string.mivovia_cancellation_after_processing_message,
            )
        } else {
            mivoViaDirections.navigateToErrorDialog(R.string.mivovia_generic_error_message, null)
        }
    }

    /**
     * Runs onAvailable only if the usage manager allows it. Otherwise it shows the limit dialog
     * for the user's tier.
     */
    fun runIfAvailable(onAvailable: () -> Unit) {
        mivoViaUsageManager.checkUsageLimit(
            onFreeAllowed = onAvailable,
            onShowFreeLimitDialog = mivoViaDirections::navigateToMivoViaFreeLimitDialog,
            onShowLitePremiumLimitDialog = mivoViaDirections::navigateToMivoViaLitePremiumLimitDialog,
            onShowSuperPremiumLimitDialog = mivoViaDirections::navigateToMivoViaSuperPremiumLimitDialog,
        )
    }


    val isScreenShotBlocked = screenshotBlockConfigProvider.isEnabled


    fun getNsfwWords(): Set<String> {
        val nsfwWords =
            nsfwWordsRemoveValueProvider.remoteConfig.getString("nsfw_words")
        // Entries are not trimmed, so "a, b" yields "a" and " b". Repeated words collapse into one
        // entry.
        return nsfwWords.split(",").toSet()
    }

    /**
     * A new generation clears timing and saved results first. A resumed run keeps them.
     */
    fun startGeneration(operation: suspend () -> Unit, isNewGeneration: Boolean) {
        if (isNewGeneration) {
            isGenerating = false
            startTime = null
            endTime = null
            initializedState = null
            isCallInProgress = false
            savedStateHandle["KEY_TRANSFORMATION_ID"] = null
            savedStateHandle["KEY_TRANSFORMED_VIDEO_URI"] = null
        }

        // Cancelling before launching means this method leaves at most one generation job running.
        pollingJob?.cancel()
        generationJob?.cancel()

        generationJob = viewModelScope.launch(ioDispatcher) { operation() }
    }

    /** When the running generation started (a resumed one keeps its first start). */
    var currentStartTimestamp: Long? = null

    /** The prompt of the running generation (null: the preset's own), and whether it makes another video of a result. */
    var prompt: String? = null
    var hasPendingRequest: Boolean = false

    /** The photo of the running generation, as the screen shows it. */
    val pendingImageState get() = _pendingImageUri

    /** The same photo, under the name the generation's event handler and retry read it by. */
    val pendingImageFlow get() = _pendingImageUri

    /** Whether the run is between its start and the server's taking it (its upload). */
    val isRunningState = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** Where the photo of the run is kept, under the name the generation's helpers use. */
    val mivoViaFileStorage get() = currentMivoViaImageFileManager

    val appContext: Context get() = context

    /** Where the screen's short messages go (a share that failed, ...). */
    val messages: Toaster get() = toaster

    /** The loading message the screen shows while the video is made (the remaining time, in turns with a general one). */
    val resultState = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)

    /** Who may start a new AI video (premium: accessChecker.hasAccess()); the view model's premium status. */
    internal val accessChecker: PremiumStatus get() = premiumHandler

    /** A new AI video was asked for without access: true, for the screen to open the paywall (a rendezvous channel, as the others). */
    val accessDeniedChannel = kotlinx.coroutines.channels.Channel<Boolean>()
    val transformEvents = accessDeniedChannel.receiveAsFlow()

    /** A generation started: its estimated duration (buffered, so that a run resumed before the screen follows is not held up). */
    val transformChannel = kotlinx.coroutines.channels.Channel<StartGenerationEvent>(kotlinx.coroutines.channels.Channel.BUFFERED)

    init {
        viewModelScope.launch { launchStateObserver() }
        // Resumes a generation that was still marked as running when the process ended.
        val isAppKilled =  currentMivoViaPreferences.preferences.getBoolean("KEY_CURRENT_AI_VIDEO_IS_RUNNING", false)
        val currentVideoTask =  currentMivoViaPreferences.getCurrentMivoViaTask()

        // Resuming needs both the running flag and a stored task. Passing true resets any leftover
        // state first.
        if(isAppKilled&&currentVideoTask!=null){
            startGeneration(ApplyTransformationData(currentVideoTask,this),true)
        }
    }



}
