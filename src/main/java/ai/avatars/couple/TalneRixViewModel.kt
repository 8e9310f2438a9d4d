package ai.avatars.couple

import activity.HostActivity
import app.analytics.remoteconfig.AnalyticsDispatcher
import android.content.Context
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import effects.ErrorAcknowledged
import effects.LoadingStartedAction
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import args.stringArgument
import args.uriArgument
import arguments.AiAvatarsArguments
import com.squareup.moshi.Moshi
import events.GenerationStarted
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import adplacement.AdPlacement
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import paywall.PaywallLevel
import kotlinx.coroutines.withContext
import app.avatars.nav.TalneRixNavigator
import placement.AdPlacementProvider
import profile.UserGenderProvider
import repository.AiAvatarsRepository
import app.review.AppReviewManager
import screenshot.ScreenshotBlockConfig
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel
import toast.Toaster
import app.enhance.PhotoEnhancer
import usage.AiAvatarsUsageManager
import user.UserTypeProvider

/**
 * The AppReviewManager calls are forwarded to the injected appReviewManager.
 */
class TalneRixViewModel(
    val context: Context,
    pulidTransformationRepository: PhotoEnhancer,
    dreamoTransformationRepository: PhotoEnhancer,
    val ioDispatcher: CoroutineDispatcher,
    val analytics: AnalyticsDispatcher,
    val moshi: Moshi,
    val toaster: Toaster,
    val talneRixDirections: TalneRixNavigator,
    val talneRixRepository: AiAvatarsRepository,
    val talneRixArgumentsViewModel: AiAvatarsArguments,
    val talneRixUsageManager: AiAvatarsUsageManager,
    val adPlacementProvider: AdPlacementProvider,
    val userGenderProvider: UserGenderProvider,
    val userTypeProvider: UserTypeProvider,
    val appReviewManager: AppReviewManager,
    screenshotBlockConfigProvider: ScreenshotBlockConfig,
    // What app.avatars.jobs.AvatarSuspendWorker's generation (kinds 9 and 10) reads: the app's transformation
    // manager, premium status, free generations and presets repository.
    val transformations: app.transform.TransformationManager,
    val premiumManager: premium2.PremiumStatus,
    val freeUsage: a1.BillingChecker,
    val presetsRepository: app.avatars.jobs.MainRepository,
) : ViewModel(), AppReviewManager {

    var imageUri: Uri? = null

    /**
     * Chosen once at construction: only "PULID" selects the pulid repository. Any other value, or
     * no argument, selects dreamo.
     */
    val transformationRepository: PhotoEnhancer =
        if (talneRixArgumentsViewModel.stringArgument("presetModel") == "PULID") {
            pulidTransformationRepository
        } else {
            dreamoTransformationRepository
        }

    val mutableInputImage: MutableStateFlow<Any?> = MutableStateFlow(null)
    val inputImage: StateFlow<Any?> = mutableInputImage.asStateFlow()

    val mutableThemes: MutableStateFlow<List<AiPresetThemeModel>?> = MutableStateFlow(null)
    val themes: StateFlow<List<AiPresetThemeModel>?> = mutableThemes.asStateFlow()

    val mutablePreset: MutableStateFlow<AiPresetModel?> = MutableStateFlow(null)
    val selectedPreset: StateFlow<AiPresetModel?> = mutablePreset.asStateFlow()

    /**
     * Channel() is rendezvous, so each send suspends until a collector takes it. receiveAsFlow
     * hands each event to one collector only.
     */
    val resultChannel: Channel<Any> = Channel()
    val resultEvents: Flow<Any> = resultChannel.receiveAsFlow()

    var selectedPresetName: String? = null
    var selectedPresetKey: String? = null

    val errorChannel: Channel<Boolean> = Channel()
    val errors: Flow<Boolean> = errorChannel.receiveAsFlow()

    val limitChannel: Channel<Boolean> = Channel()
    val limitEvents: Flow<Boolean> = limitChannel.receiveAsFlow()

    /**
     * Construction fails when the image1_uri argument is absent.
     */
    val image1Uri = talneRixArgumentsViewModel.uriArgument(
        "image1_uri"
    ) ?: throw IllegalArgumentException("TalneRixArgumentsViewModel image1Uri should not be null")

    val image2Uri = talneRixArgumentsViewModel.uriArgument(
        "image2_uri"
    )

    var _isBusy = false

    val screenshotBlocked = run {
        screenshotBlockConfigProvider.isBlockingEnabled
    }

    /**
     * True for any presetModel other than "DREAMO_COUPLE", including a missing one.
     */
    val isStandardPreset =
        talneRixArgumentsViewModel.stringArgument("presetModel") != "DREAMO_COUPLE"

    /**
     * Both coroutines run in viewModelScope and are cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch(block = FlowCollectionCoroutine(viewModel = this))
        viewModelScope.launch { PresetsLoader(viewModel = this@TalneRixViewModel).load() }
    }

    override fun bindActivity(activity: HostActivity) {
        appReviewManager.bindActivity(activity)
    }

    override fun onResume() {
        appReviewManager.onResume()
    }

    suspend fun startGeneration(
        presetName: String,
        imagePath: Uri,
        presetKey: String?
    ) {
        _isBusy = false
        // Suspends until the screen receives GenerationStarted, so nothing below runs before then.
        resultChannel.send(GenerationStarted)
        talneRixUsageManager.registerUsage()
        // A stored counter value of 2 is reported on the error channel
        talneRixUsageManager.countPreference
            .let { it.preferences.getInt(it.key, 0) }
            .takeIf { it == 2 }
            ?.let {
                errorChannel.send(true)
            }
        // Set before the transformation runs, because GenerationSubmitter reads selectedPresetName
        // and selectedPresetKey.
        imageUri = imagePath
        selectedPresetName = presetName
        selectedPresetKey = presetKey
        // ImageTransformationBlock is the block run on ioDispatcher. startGeneration returns only
        // after it finishes.
        withContext(
            ioDispatcher,
            ImageTransformationBlock(talneRixLocalImagePath = imagePath, talneRixViewModel = this)
        )
    }

    /**
     * Both values fall back to "" when no preset is selected.
     */
    fun buildEventParams(): Map<String, String> {
        return mapOf(
            "theme" to getThemeName(),
            "name" to (selectedPreset.value?.name ?: "")
        )
    }

    fun getThemeName(): String {
        val preset = selectedPreset.value ?: return ""
        // Matches by equality against each theme's items and takes the first theme that holds the
        // preset. Gives "" before themes load or when none holds it.
        val theme = themes.value?.find { theme ->
            theme.items?.contains(preset) ?: false
        }
        return theme?.name ?: ""
    }

    fun selectPreset(
        aiPreset: AiPresetModel,
        isAllowed: Boolean
    ) {
        val startGenerationAction =
            StartGenerationAction(
                this,
                aiPreset,
                isAllowed
            )
        // With isAllowed true the limit check is skipped. Otherwise checkLimit either runs the
        // action or opens the limit dialog for the reached tier.
        if (isAllowed.not()) {
            talneRixUsageManager.checkLimit(
                onCan = startGenerationAction,
                onFreeLimitReached = talneRixDirections::navigateToTalneRixFreeLimitDialog,
                onLiteLimitReached = talneRixDirections::navigateToTalneRixLitePremiumLimitDialog,
                onSuperLimitReached = talneRixDirections::navigateToTalneRixSuperPremiumLimitDialog
            )
            return
        }
        startGenerationAction()
    }

    // The members AiFeatureEntry's avatar screen (kind 0) calls.

    val resultBitmapState = MutableStateFlow<Bitmap?>(null)

    /** The generated avatar; null until the first one arrived. */
    val resultBitmap: StateFlow<Bitmap?> = resultBitmapState.asStateFlow()

    /** Every preset of the loaded themes, in theme order; null until they are loaded. */
    val presets: StateFlow<List<AiPresetModel>?> =
        themes.map { loaded -> loaded?.flatMap { it.items.orEmpty() } }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The selfie the avatars are made from. */
    val sourceImage: Uri get() = image1Uri

    /** The themes are loading. */
    var isLoading by mutableStateOf(true)
        private set

    /** The generation running now (its loader start), or null. */
    var activeTask by mutableStateOf<Any?>(null)
        private set

    /** The generation's loader shows. */
    var progress by mutableStateOf(false)
        private set

    /**
     * The ad the screen shows at the first and the third generation of a new day ([limitEvents]); also the
     * placements app.avatars.jobs.AvatarSuspendWorker kind 10 sends on it, which [AdRequests.placements] alone receives.
     */
    val adRequests = AdRequests(limitEvents)

    /** The ad requests collected, and the placements sent to them ([placements]: AvatarSuspendWorker kind 8 shows each). */
    class AdRequests(
        requests: Flow<Boolean>,
        private val channel: Channel<AdPlacement> = Channel(Channel.BUFFERED),
    ) : SendChannel<AdPlacement> by channel, Flow<Any> by requests {
        val placements: Flow<AdPlacement> = channel.receiveAsFlow()
    }

    /** A pro or max generation the usage limit stopped (a free one opens only its limit dialog). */
    val limitReached = talneRixUsageManager.limitReached

    private val messageChannel = Channel<Int>(Channel.BUFFERED)

    /** Short messages (string resources) the screen shows. */
    val messages: Flow<Int> = messageChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            resultEvents.collect { event ->
                when (event) {
                    is LoadingStartedAction -> {
                        activeTask = event
                        progress = true
                    }
                    GenerationStarted, ErrorAcknowledged -> {
                        activeTask = null
                        progress = false
                    }
                }
            }
        }
        // The second generation asks for a review.
        viewModelScope.launch { errors.collect { if (it) appReviewManager.requestReview() } }
        viewModelScope.launch { themes.collect { if (it != null) isLoading = false } }
    }

    /**
     * The presets again once an avatar ad closed (talnerix.ActionRunner, the ad of app.coroutines.DispatchingCollector
     * kind 20): the stored themes reread with the shown ones' items kept (the gender and model filters of
     * PresetsLoader stay applied); the selection and a running generation stay as they are.
     */
    fun refreshPresets() {
        viewModelScope.launch {
            val shown = mutableThemes.value ?: return@launch
            val stored = talneRixRepository.themeDao.getAll().associateBy { it.name }
            mutableThemes.value = shown.map { theme ->
                val fresh = stored[theme.name] ?: return@map theme
                fresh.copy(items = fresh.items?.filter { item -> theme.items.orEmpty().any { it.name == item.name } })
            }
        }
    }

    /** Binds the review prompt to the screen's activity. */
    fun load(context: Context) {
        var current: Context? = context
        while (current is ContextWrapper && current !is Activity) current = current.baseContext
        (current as? Activity)?.let { bindActivity(it) }
    }

    /** Generates an avatar with the selected preset; offline, a message says so. */
    fun generate(isOnline: Boolean) {
        if (!isOnline) {
            messageChannel.trySend(tap.photo.boost.restoration.R.string.bad_connection_message)
            return
        }
        selectedPreset.value?.let { selectPreset(it, false) }
    }

    /** Another preset under the result: generated within the usage limit. */
    fun selectPreset(aiPreset: AiPresetModel) = selectPreset(aiPreset, false)

    // The same members under the names EntryComposableProvider's avatar result (kind 3) and its back
    // step (app.flow.RenderCallback kind 3) read.

    /** The presets under the result ([presets]). */
    val models: StateFlow<List<AiPresetModel>?> get() = presets

    /** The picked preset ([selectedPreset]). */
    val selectedModel: StateFlow<AiPresetModel?> get() = selectedPreset

    /** The selfie the avatars are made from ([sourceImage]). */
    val sourceUri: Uri get() = sourceImage

    /** The status collection of the request AvatarSuspendWorker kind 10 queued (its kind 9), or null. */
    var generationJob: Job? = null

    /** Back leaves at once only while no generation runs; else the exit dialog asks. */
    val canNavigateBack: Boolean get() = activeTask == null

    /** The loader over the screen ([isLoading]: AiFeatureEntry kind 0 shows its LoadingOverlay on it in the same place). */
    val showBlockingProgress: Boolean get() = isLoading

    /** A couple's second photo ([image2Uri]), drawn between the result and the selfie as W1_2.c's result box draws it. */
    val originalUri: Uri? get() = image2Uri

    /** Another avatar can be made: a preset is picked and no generation runs (the avatars screen's Generate gate). */
    val canRegenerate: Boolean get() = selectedPreset.value != null && activeTask == null

    // The same members under the names app.avatars.jobs.AvatarSuspendWorker (kinds 6 and 10) reads.

    /** True at the second use: the review prompt is started on the screen's activity ([errors]). */
    val contextEvents: Flow<Boolean> get() = errors

    /** A generation the usage limit stopped ([limitReached]): AiFeatureEntry kind 0 opens the avatars' paywall on it, as AvatarSuspendWorker kind 7 hands it to its entry. */
    val entryEvents: Flow<PaywallLevel> get() = limitReached

    /** Whether an ad placement is on ([adPlacementProvider]). */
    val adsConfig: AdPlacementProvider get() = adPlacementProvider

    /** The avatars' usage counts ([talneRixUsageManager]). */
    val usageTracker: AiAvatarsUsageManager get() = talneRixUsageManager

    /** The selfie ([image1Uri]). */
    val firstImageUri: Uri get() = image1Uri

    /** A couple's second photo ([image2Uri]). */
    val secondImageUri: Uri? get() = image2Uri

    /** The placements of [adRequests] (AvatarSuspendWorker kind 8). */
    val adEvents: Flow<AdPlacement> get() = adRequests.placements

    /** The paywall asked for when neither premium nor a free generation is left (AvatarSuspendWorker kind 10). */
    val paywallRequests: Channel<Boolean> = Channel(Channel.BUFFERED)

    /** The style picture of the generation, or null (none). */
    var styleImageUri: Uri? = null

    /** The face picture of the generation, or null (none). */
    var faceImage: Uri? = null

    /** The theme that holds the selected preset, or null ([getThemeName]'s theme). */
    fun selectedStyle(): AiPresetThemeModel? {
        val preset = selectedPreset.value ?: return null
        return themes.value?.find { theme -> theme.items?.contains(preset) ?: false }
    }

    /** The screen's arguments ([talneRixArgumentsViewModel]'s handle). */
    val arguments: androidx.lifecycle.SavedStateHandle get() = talneRixArgumentsViewModel.savedStateHandle

    override fun requestReview() = appReviewManager.requestReview()

    override fun prepare() = appReviewManager.prepare()

    /** No follow-up is given when the review starts from the result's second generation (app.coroutines.DispatchingCollector kind 19: start(activity, null)). */
    override fun launch(from: Activity, invokeDispatchAfterExit: Function0<*>?) = appReviewManager.launch(from, invokeDispatchAfterExit)

    /** [_isBusy] under the name app.beforeafter.ActionRunner kind 19 raises it by, before a save of the result. */
    var isGenerating: Boolean
        get() = _isBusy
        set(value) {
            _isBusy = value
        }
}
