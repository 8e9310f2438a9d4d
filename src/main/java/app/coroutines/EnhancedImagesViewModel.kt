package app.coroutines

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics2.Analytics
import beautify.BeautifyType
import cache.ToolImageCacheManager
import com.google.firebase.messaging.w_2
import destinations.EnhancedImagesArguments
import app.makeup.BeautifyManager as ResourceLoader
import events.createEvent
import events.createEventOf
import app.face.mnn.MnnFaceDetector as TaggedHolder
import files.PermanentFileSaver
import files.ResolutionProvider
import intents.IntentHandler
import intents.IntentHandlerProvider
import ads.InterstitialAdManager
import com.squareup.moshi.Moshi as Executor2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.render.FreeLimitPrefs as FreeEnhanceTracker
import app.zenrono.ImageUtils
import loading.LoadingStatus
import loading.LoadingStatusNone
import loading.PendingTool
import loadstate.LoadState
import loadstate.LoadStateError
import loadstate.LoadStateIdle
import loadstate.ServiceSuccess
import navargs.booleanArg
import navargs.stringArg
import navargs.uriArg
import prefs.PreferenceStore
import premium2.PremiumStatus
import config.DailyEnhanceLimitRemoteValue as MakeupConfig
import results.ResultWrapper
import results.ToastState
import app.rewardedads.RewardedAdManager
import app.face.mnn.FaceAligner
import savedcontent.SavedContentRepository as AiVideoDirections
import preferences.UserSavePreferences as Dispatcher
import app.collections.ScreenshotBlockConfig
import toolstate.ToolsStateManager as PurchaseNavigator
import tap.photo.boost.restoration.R
import toast.ErrorMessageSink
import app.tool.intent.BeautifyBase
import app.tool.intent.ColorsEntry
import app.tool.intent.FaceEnhanceBase
import app.tool.intent.FaceEnhanceDefault
import app.tool.intent.FaceEnhanceOff
import app.tool.intent.HighBokeh
import app.tool.intent.LowBokeh
import app.tool.intent.LowLightFix
import app.tool.intent.MediumBokeh
import app.tool.intent.ModeSource
import app.tool.intent.OffBokeh
import app.tool.intent.SuperBokeh
import tools.ToolAvailability
import app.tool.intent.ToolItem
import toolstate.ToolStateProvider
import tooltips.TooltipPreferences
import app.coroutines.ImageTransformationManager as TransformationManager
import ui.DialogDestinationHolder
import java.io.File
import java.util.Calendar

class EnhancedImagesViewModel(
    enhancedImagesArguments: EnhancedImagesArguments,
    private val imageTransformationManager: TransformationManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: Analytics,
    private val permanentTransformationFileSaver: PermanentFileSaver,
    private val toaster: ErrorMessageSink,
    val comparisonTooltipPreferences: TooltipPreferences,
    val colorizeTryFreeTooltipPreferences: TooltipPreferences,
    private val colorizeAllowancePreferences: w_2,
    private val intentHandler: IntentHandler,
    val toolImageCacheManager: ToolImageCacheManager,
    val toolsStateManager: PurchaseNavigator,
    private val beautifyManager: ResourceLoader,
    private val faceDetectionManager: TaggedHolder,
    private val faceRotationCorrector: FaceAligner,
    val premiumHandler: PremiumStatus,
    val freeColorizeAllowancePreferences: w_2,
    private val restorationDirections: DialogDestinationHolder,
    private val imageResolutionByPerformanceProvider: ResolutionProvider,
    application: Application,
    screenshotBlockConfigProvider: ScreenshotBlockConfig,
    val adPlacementProvider: app.ads.AdPlacementProvider,
    private val savedContentRepository: AiVideoDirections,
    private val saveAnalyticsManager: PermanentFileSaver,
    private val moshi: Executor2,
    private val rewardedAdProvider: RewardedAdManager,
    private val interstitialAdProvider: InterstitialAdManager,
    private val restorationFreeLimitPreferences: FreeEnhanceTracker,
    private val dailyFreeEnhanceLimitRemoteValueProvider: MakeupConfig,
    private val enhanceCountPreferences: PreferenceStore,
    private val enhanceAdErrorManager: PreferenceStore,
    private val userSavePreferences: Dispatcher
) : AndroidViewModel(application), IntentHandlerProvider, ToolStateProvider, enhance.EnhanceViewModel {

    override fun getIntentHandler(): IntentHandler {
        return intentHandler
    }

    private val _enhanceResult =
        MutableStateFlow<LoadState<ResultWrapper>>(LoadStateIdle)

    val enhanceResult = _enhanceResult.asStateFlow()

    /** The flow behind [enhanceResult], under the name the result's intent handler republishes the result in. */
    val lifecycleStateFlow: MutableStateFlow<LoadState<ResultWrapper>> get() = _enhanceResult


    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    override fun getToolState(): Flow<*> {
        return intentHandler.intentEvents
    }

    lateinit var originalImageUri: Uri
    lateinit var beforeImagePhotoUri: Uri

    /** The before image under the name its intent handler (EnhanceIntentHandler) sets it back from a snapshot. */
    @get:JvmName("beforeImageUriValue")
    var beforeImageUri: Uri
        get() = beforeImagePhotoUri
        set(value) { beforeImagePhotoUri = value }
    @get:JvmName("afterImageUriValue") var afterImageUri: Uri? = null


    @get:JvmName("originalImageCopyUriValue") var originalImageCopyUri: Uri? = null
    @get:JvmName("afterImageCopyUriValue") var afterImageCopyUri: Uri? = null


    var savedStateSnapshot: Map<ToolItem, Boolean>? = null


    var beforeBitmap: Bitmap? = null
    var afterBitmap: Bitmap? = null


    var toolImageCacheSnapshot: Map<Set<ToolItem>, Uri>? = null


    var comparisonState: ModeSnapshot? = null
    private var persistentImageUri: Uri? = null


    var isColorizeFilterChecked: Boolean = false

    var savedTimestamp: Long? = null


    var processTimeInMillis: Long? = null

    // Set once the loading duration has been reported for the current session
    private var isLoadingDurationLogged: Boolean = false


    private lateinit var savedItemId: String


    private lateinit var transformationId: String


    private var selectedTool: ToolItem? = null


    private var transformationJob: Job? = null


    var internetErrorShowTimestamp: String? = null

    var loadingTag: String? = null
    var requestTag: String? = null
    var resultTag: String? = null

    private var processAndEnhanceJob: Job? = null

    private var loadingJob: Job? = null
    private var tempBeforeFile: File? = null
    private var tempAfterFile: File? = null

    private var lastLoadingStatus: LoadingStatus? = null


    val isScreenshotBlocked = screenshotBlockConfigProvider.isEnabled


    val toolAvailability = toolsStateManager.toolAvailability

    /** The result entry's names: the tools' states ([toolAvailability]) and the user's plan ([premiumHandler]). */
    val toolStates get() = toolAvailability
    val subscriptionState: PremiumStatus get() = premiumHandler
    /** The rewarded-ad provider, under the name the result entry reads it by (it asks isReady()). */
    val adsProvider: RewardedAdManager get() = rewardedAdProvider
    private val _colorizeHintMessage = MutableStateFlow<ToastState?>(null)

    val colorizeHintMessage = _colorizeHintMessage.asStateFlow()
    /** The hint of a tool's run ([colorizeHintMessage]) under the name the result entry reads it: the screen's progress. */
    val progress get() = colorizeHintMessage
    private val _saveState = MutableStateFlow<app.enhancestate.SavedImageState?>(null)
    /** The result's saved file, as the result entry reads it (saveState); this copy hands its Save on to the share screen ([saveResult]), which saves, so it stays empty. */
    val saveState = _saveState.asStateFlow()
    /** The saved image as the result entry's effect (p0 kind 2) reads it: the saved file of [saveState]. */
    override val events: Flow<Uri?> = saveState.filterNotNull().map { Uri.fromFile(File(it.path)) }
    private val _errorDialog = MutableStateFlow<app.restoration.RestorationNotice?>(null)
    /** The result entry's error dialog (title, message); this copy shows its errors through its directions' error dialog ([onTransformationError]), so it stays empty. */
    val errorDialog = _errorDialog.asStateFlow()
    /** The loader that takes the taps while the enhance's ad starts (the flag DispatchFunction kind 11 and EditorStateAction kind 3 raise). */
    val showBlockingProgress: Boolean get() = _isInitiatingTransformation.value
    /** The remote switches of the result's edit tools and of its rewarded-ad save (the result entry reads their remote). */
    val editToolsConfig by lazy { app.restoration.RemoteFeature(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance(), "enable_edit_tools") }
    val rewardedAdsConfig by lazy { app.restoration.RemoteFeature(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance(), "enable_rewarded_ads") }
    /** The result's Save (EnhanceRetryAction kind 1), as the written result route saves: the result image to the share screen, which saves it. */
    fun saveResult() {
        restorationDirections.navDestinationSender.navigate(
            app.enhance.ui.saveRoute(getResultImageUri(), transformationtype.TransformationType.ENHANCE, !premiumHandler.isPremium()),
        )
    }
    private val _beautifySuccessEvent = Channel<Uri>()
    val beautifySuccessEvent = _beautifySuccessEvent.receiveAsFlow()


    private val _bokehPendingState = MutableStateFlow<PendingTool?>(null)
    val bokehPendingState = _bokehPendingState.asStateFlow()

    private val _isLoadingNeeded = MutableStateFlow(
        LoadingStatusNone
    )
    val isLoadingNeeded = _isLoadingNeeded.asStateFlow()

    private val _uiEvent = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()
    private val _isInitiatingTransformation = MutableStateFlow(false)

    private val _isRewardAdLoaded = MutableStateFlow(false)
    private val _isNoInternetFound = MutableStateFlow(false)
    private val _isRewardLoaded = MutableStateFlow(false)
    // Premium users never see ad loading. Otherwise any one of the three flags is enough to show
    // it.
    val isAdLoading = combine(
        premiumHandler.premiumFlow,
        _isRewardAdLoaded,
        _isNoInternetFound,
        _isRewardLoaded
    ) { isPremium, isRewardAdLoaded, noInternetFound, rewardLoaded ->
        if (isPremium) {
            false
        } else {
            isRewardAdLoaded || noInternetFound || rewardLoaded
        }
    }

    init {
        val restorationId = enhancedImagesArguments.stringArg("id") ?: ""
        val transformationId = enhancedImagesArguments.stringArg("transformation_id") ?: ""
        // The before image is the only required argument; without it construction fails. Missing
        // ids default to an empty string.
        val beforePhoto = enhancedImagesArguments.uriArg("before")
            ?: throw IllegalArgumentException("EnhancedImagesArgumentsViewModel beforePhoto is null")
        val afterPhoto = enhancedImagesArguments.uriArg("after")
        val persistentImage = enhancedImagesArguments.uriArg("persistent_image")
        val isColorsChecked = enhancedImagesArguments.booleanArg("is_colors_checked")
        val isFaceEnhanceChecked = enhancedImagesArguments.booleanArg("is_face_enhance_checked")
        // Read raw and cast with as?, so a stored value that is not a Float is treated as absent.
        val bokehValue = enhancedImagesArguments.savedStateHandle.get<Any>("bokeh_value") as? Float
        val isLowLightEnabled = enhancedImagesArguments.booleanArg("is_low_light_enabled")

        initialize(
            restorationId,
            transformationId,
            beforePhoto,
            afterPhoto,
            persistentImage,
            isFaceEnhanceChecked,
            bokehValue,
            isLowLightEnabled,
            isColorsChecked
        )

        viewModelScope.launch {
            isAdLoading.collect {
                setLoadingFlag(it)
            }
        }
        // Both collectors mirror the same rewarded-ad flow into separate flags, and isAdLoading
        // reads each of them.
        viewModelScope.launch {
            rewardedAdProvider.isRewardedAdLoaded.collect {
                _isRewardLoaded.value = it
            }
        }
        viewModelScope.launch {
            rewardedAdProvider.isRewardedAdLoaded.collect {
                _isRewardAdLoaded.value = it
            }
        }
        viewModelScope.launch {
            NetworkLiveData.isNetworkAvailable.collect { isNetworkAvailable ->
                _isNoInternetFound.value = !isNetworkAvailable
            }
        }
        viewModelScope.launch {
            enhanceResult.collect { result ->
                if (result is ServiceSuccess<*>) {
                    logLoadingDuration()
                }
            }
        }


    }

    fun initialize(
        restorationId: String,
        transformationId: String,
        originalImageUri: Uri,
        afterImageUri: Uri?,
        persistentImage: Uri?,
        isFaceEnhanceHistory: Boolean?,
        bokehFilterValue: Float?,
        isLowLightOn: Boolean?,
        isColorizeOn: Boolean?
    ) {

        this.savedItemId = restorationId
        this.transformationId = transformationId

        this.originalImageUri = originalImageUri
        this.beforeImagePhotoUri = originalImageUri
        this.afterImageUri = afterImageUri

        this.originalImageCopyUri = originalImageUri
        this.afterImageCopyUri = afterImageUri
        if (persistentImage != null) {
            this.persistentImageUri = persistentImage
        }

        // These three flags must be non-null; a missing argument throws NullPointerException here.
        val isFaceEnhanceTapped = isFaceEnhanceHistory!!
        val isLowLightTapped = isLowLightOn!!
        val isColorizeTapped = isColorizeOn!!
        val map = toolsStateManager.toolStates


        map.put(FaceEnhanceOff.INSTANCE, !isFaceEnhanceTapped)
        map.put(FaceEnhanceDefault.INSTANCE, isFaceEnhanceTapped)


        if (bokehFilterValue != null) {

            // Matched by exact Float equality. A value with no matching factor selects no bokeh
            // tool, while a null value selects OffBokeh.
            listOf(OffBokeh.INSTANCE, LowBokeh.INSTANCE, MediumBokeh.INSTANCE, HighBokeh.INSTANCE, SuperBokeh.INSTANCE)
                .firstOrNull { it.bokehFactor == bokehFilterValue }
                ?.let { bokehTool ->
                    map.put(bokehTool, true)
                }
        } else {
            map.put(OffBokeh.INSTANCE, true)
        }

        map.put(LowLightFix.INSTANCE, isLowLightTapped)
        map.put(ColorsEntry.INSTANCE, isColorizeTapped)

        // Availability and the committed copy are derived only after all entries above are
        // written, so both reflect the restored selection.
        toolsStateManager.refreshAvailability()
        toolsStateManager.committedToolStates = toolsStateManager.toolStates.toMap()


        // Must follow the map writes: the cache key is computed from the current tool states.
        if (afterImageUri != null) {
            saveImageUriToState(afterImageUri)
        }


        // Launched last, after originalImageUri and the tool states are set, since runEnhance
        // defaults its before URI to originalImageUri.
        viewModelScope.launch {
            processAndEnhanceImage(afterImageUri ?: originalImageUri)
        }

    }


    private suspend fun processAndEnhanceImage(imageUri: Uri) {

        val imageFileUri = saveToFileUri(imageUri)

        runEnhance(
            transformedImageUri = imageFileUri,
            onError = ::onTransformationError,
            onSuccess = { originalImageBitmap, persistedImageBitmap ->

                cacheResults(
                    originalImageBitmap,
                    persistedImageBitmap
                )

            })
    }


    // Falls back to the input URI when either bitmap fails to decode, so callers always get a
    // usable URI.
    suspend fun saveToFileUri(imageUri: Uri): Uri {
        val originalImageBitmap = decodeBitmap(beforeImagePhotoUri)
            ?: return imageUri

        val transformedImageBitmap =
            decodeBitmap(imageUri) ?: return imageUri

        val finalBitmap = faceRotationCorrector.findBestRotation(
            originalImage = originalImageBitmap,
            transformedFaceBitmap = transformedImageBitmap
        )

        // Identity comparison: when the rotation search hands back the same instance, no rotation
        // was applied and the input URI is returned without writing a file.
        if (finalBitmap === transformedImageBitmap) {
            return imageUri
        }

        val savedImage = permanentTransformationFileSaver.saveBitmap(finalBitmap)
        return Uri.fromFile(savedImage)
    }


    suspend fun decodeBitmap(
        uri: Uri?
    ) = withContext(ioDispatcher) {
        BitmapHelper.decodeBitmap(
            uri = uri,
            context = this@EnhancedImagesViewModel.getApplication(),
            width = imageResolutionByPerformanceProvider.maxResolution
        )
    }

    suspend fun runEnhance(
        previousImageUri: Uri? = originalImageUri,
        transformedImageUri: Uri?,
        isFaceEnhanced: Boolean = false,
        onError: (() -> Unit)? = null,
        onSuccess: ((Bitmap, Bitmap?) -> Unit)? = null
    ) {
        // Decide whether to use stored bitmaps based on provided arguments
        var originalBitmap: Bitmap? = null

        var canUseBeforeBitmap = true
        var shouldRegenerateAfterBitmap = false


        // A null previousImageUri, or one equal to the current before URI, keeps
        // canUseBeforeBitmap true, so the before bitmap is reused from the last success instead of
        // being decoded again.
        if (previousImageUri != null && previousImageUri != beforeImagePhotoUri) {

            beforeImagePhotoUri = previousImageUri
            canUseBeforeBitmap = false

        }

        // In the face-enhance path the after URI is cleared and no after bitmap is decoded, so the
        // result's after is null.
        if (isFaceEnhanced) {

            afterImageUri = null
            shouldRegenerateAfterBitmap = true

        } else if (transformedImageUri != null && afterImageUri != transformedImageUri) {

            afterImageUri = transformedImageUri
            shouldRegenerateAfterBitmap = true

        }

        val previousSuccess =
            (enhanceResult.value as? ServiceSuccess<ResultWrapper>)

        var transformedBitmap: Bitmap? = null

        if (canUseBeforeBitmap) {


            // Same input as before, reuse the cached before bitmap
            originalBitmap = previousSuccess?.data?.before
        } else {


            originalBitmap = decodeBitmap(beforeImagePhotoUri)
        }

        if (!isFaceEnhanced) {
            // Only used in non-enhanced flows

            if (shouldRegenerateAfterBitmap) {

                transformedBitmap = decodeBitmap(afterImageUri)
            } else {

                // Reuse transformed (after) bitmap from cache if available
                transformedBitmap = previousSuccess?.data?.after
            }
        }

        if (shouldRegenerateAfterBitmap && !isFaceEnhanced) {
            updatePreview(transformedBitmap)
        }

        // The update lambda can run more than once if the state changes concurrently, so onSuccess
        // and onError may be invoked again on a retry. Keep both callbacks repeatable.
        _enhanceResult.update {
            // A success is built only by copying an earlier ServiceSuccess. From LoadStateIdle or
            // an error state this branch always yields LoadStateError and calls onError, even when
            // both bitmaps decoded.
            if (originalBitmap != null && previousSuccess != null) {

                val success = ServiceSuccess(
                    previousSuccess.data.copy(before = originalBitmap, after = transformedBitmap),
                    null
                )

                onSuccess?.invoke(
                    success.data.before,
                    success.data.after
                )
                success
            } else {


                onError?.invoke()

                LoadStateError(Throwable())
            }
        }


    }

    fun onTransformationError(isInternetIssue: Boolean = false) {

        // Restore previously saved tool selections
        val currentToolAvailability = toolsStateManager.toolStates

        currentToolAvailability.clear()

        // Requires previousToolStates to be set, as onToolSelected does before mutating. If it is
        // still null, this throws NullPointerException.
        currentToolAvailability.putAll(toolsStateManager.previousToolStates!!)

        toolsStateManager.refreshAvailability()

        // Reset UI selection state
        _colorizeHintMessage.value = null

        // No internet case -> show dialog
        if (isInternetIssue) {

            restorationDirections.showErrorDialog(
                "LAST_TOOL",
                R.string.error_no_internet_connection,
                R.string.error_internet_connection_required
            )
            return
        }

        // General failure -> show toast error message
        toaster.showError(R.string.error_occurred_try_again)
    }

    fun saveImageUriToState(
        bitmapUrl: Uri
    ) {

        // Keyed by the current tool-state map, so the same selection later finds this URI through
        // getCachedImage.
        toolImageCacheManager.cachedImages[
                ToolImageCacheManager.stateKey(toolsStateManager.toolStates)
        ] = bitmapUrl
    }


    fun cacheResults(
        originalBitmap: Bitmap?,
        transformedBitmap: Bitmap?
    ) {

        // toMap copies the maps, so later tool toggles or cache writes do not change these
        // snapshots.
        savedStateSnapshot = toolsStateManager.toolStates.toMap()

        beforeBitmap = originalBitmap
        afterBitmap = transformedBitmap
        comparisonState = ModeSnapshot(
            originalImageUri, beforeImagePhotoUri,
            afterImageUri, originalImageCopyUri, afterImageCopyUri
        )

        toolImageCacheSnapshot = toolImageCacheManager.cachedImages.toMap()


    }

    private suspend fun persistImageAndEmit(resultUri: Uri) {

        // The saved time is updated only when the URI has a path; the saved flag and event are
        // sent either way.
        resultUri.path?.let { path ->
            savedContentRepository.updateSavedTime(
                path,
                System.currentTimeMillis()
            )
        }
        userSavePreferences.markUserSaved()
        // Notify UI about new generated result
        _beautifySuccessEvent.send(resultUri)


    }

    /** The loading flag under DispatchingCollector kind 19's name (a colorize run busy). */
    fun setBusy(busy: Boolean) = setLoadingFlag(busy)

    /** The colorize run's progress ([setLoadingFlag]), as app.coroutines.DispatchingCollector kind 0 shows it. */
    fun setProcessing(processing: Boolean) = setLoadingFlag(processing)

    /** The photo a colorize run starts from: the shown result ([getResultImageUri]). */
    fun blackAndWhiteImage(): Uri = getResultImageUri()

    /** The last colorize run's photo, once its result was opened (DispatchingCollector kind 0). */
    var colorizedImage: Uri? = null

    /** Whether the last colorize run's result was opened (DispatchingCollector kind 0). */
    var resultShown: Boolean = false

    fun setLoadingFlag(isLoading: Boolean) {

        _isLoading.update { isLoading }
    }

    fun logLoadingDuration() {
        // Logs at most once until resetState clears the flag.
        if (isLoadingDurationLogged) return
        isLoadingDurationLogged = true
        val endTime = System.currentTimeMillis()
        // Seconds with two decimals, e.g. 1000 ms start and 3500 ms end gives "2.50". The
        // separator follows the default locale, and a null start measures from epoch zero.
        val duration = String.format("%.2f", (endTime - (processTimeInMillis ?: 0L)) / 1000.0)
        val params = mapOf("delay_duration" to duration)
        analytics.logEvent("enhance_loading_screen", params)
    }

    fun updatePreview(originalImageBitmap: Bitmap?) {
        if (originalImageBitmap == null) return

        viewModelScope.launch {
            // The save runs asynchronously, so tempAfterFile is assigned only after this function
            // returns.
            tempAfterFile = permanentTransformationFileSaver.saveBitmap(originalImageBitmap)
        }
    }

    fun applyBeautify(isEnabled: Boolean, vararg beautifyTypes: BeautifyType) {
        // No beautify types means nothing to apply; only the hint is cleared.
        if (beautifyTypes.isEmpty()) {
            _colorizeHintMessage.value = null
            return
        }

        viewModelScope.launch {
            val resultUri = beautifyManager.beautify(getResultImageUri(), isEnabled, beautifyTypes)
            if (resultUri != null) {
                persistImageAndEmit(resultUri)
            }
        }
    }

    fun getSelectedBeautifyTypes(): Array<BeautifyType> {
        val selectedSubTools = toolsStateManager.toolStates.filter { (tool, isSelected) ->
            tool is BeautifyBase && isSelected
        }
        return selectedSubTools.keys
            .map { it as BeautifyBase }
            .map { it.beautifyType }
            .toTypedArray()
    }

    fun getResultImageUri(): Uri {
        // Beautify works on the latest result, falling back to the before image when no after
        // image exists.
        return afterImageUri ?: beforeImagePhotoUri
    }

    fun onToolSelected(tool: ToolItem) {

        // Disabled tools are ignored; only LowLightFix explains why with a message.
        if (toolAvailability.value[tool] == ToolAvailability.DISABLED) {

            if (tool == LowLightFix.INSTANCE) {

                toaster.showMessage(R.string.enhance_low_light_fix_aspect_ratio_error)
            }
            return
        }

        selectedTool = tool

        val shouldDeselectTool =
            toolsStateManager.isSelected(tool)

        val toolState = toolsStateManager.toolStates

        val shouldSelectTool = !shouldDeselectTool

        if (tool is ColorsEntry) {

            createEventOf("colors_start",
                "action" to if (shouldDeselectTool) "off" else "on").apply {


                analytics.track(this)

            }
        }

        // Snapshot taken before any change, so onTransformationError can restore exactly this
        // selection.
        toolsStateManager.previousToolStates = toolState.toMap()

        // Tools of a single-choice group deselect the others of that group
        if (tool.group()?.isSingleChoice() == true) {
            toolState.forEach { entry ->
                val sameGroupTool = entry.key
                if (sameGroupTool.group() == tool.group()) {

                    toolState.put(sameGroupTool, false)

                }
            }
        }
        toolState.put(tool, shouldSelectTool)


        // ModeSource tools change the live state but not the committed state.
        if (tool !is ModeSource) {
            toolsStateManager.committedToolStates = toolState.toMap()

        }
        toolsStateManager.refreshAvailability()


        val currentToolsState =
            toolsStateManager.toolStates

        // When an image for this exact selection is cached, it is shown directly. The return
        // leaves onToolSelected, so no transformation request is made.
        toolImageCacheManager.getCachedImage(currentToolsState)
            ?.let { cachedImageUri ->

                viewModelScope.launch {
                    runEnhance(previousImageUri = null, transformedImageUri = cachedImageUri)
                }
                return
            }

        val loadingText = when (tool) {
            is FaceEnhanceOff -> R.string.tool_face_enhance

            is FaceEnhanceBase, is BeautifyBase, LowLightFix.INSTANCE, ColorsEntry.INSTANCE -> {
                tool.titleRes
            }

            else -> null
        }

        // No spinner when turning face enhance off or when deselecting a tool; the hint still
        // shows its title.
        val isLoading =
            (tool == FaceEnhanceOff.INSTANCE).not() && shouldSelectTool

        _colorizeHintMessage.value =
            ToastState(loadingText, isLoading)

        viewModelScope.launch {
            // Transformations always start from the current before image, not from the previous
            // result.
            imageTransformationManager.transform(
                tool = tool,
                isSelected = shouldSelectTool,
                imageUri = beforeImagePhotoUri
            )
        }

    }

    fun checkEnhanceLimit(
        onEnhanceAvailable: () -> Any?, onLimitReached: () -> Any?
    ) {
        // Premium users skip the daily limit entirely.
        if (premiumHandler.isPremium()) {

            onEnhanceAvailable()
            return
        }

        // No recorded enhance time means nothing has been used yet.
        val lastResetTime = restorationFreeLimitPreferences.getLastEnhanceTime() ?: run {
            onEnhanceAvailable()
            return
        }


        val calendarPreviousTime = Calendar.getInstance().apply {
            timeInMillis = lastResetTime
        }

        val calendarCurrentTime = Calendar.getInstance()

        val isNewDay = !ImageUtils.isSameDay(
            calendarPreviousTime, calendarCurrentTime
        )



        // On a new calendar day the stored count is ignored. It is not reset here.
        if (isNewDay) {
            onEnhanceAvailable()

        } else {


            val count = restorationFreeLimitPreferences.preferences.getInt(
                "FREE_ENHANCE_USED_COUNT_KEY",
                0
            )

            // The limit is reached when the count equals or exceeds it, e.g. limit 3 and count 3
            // blocks.
            if (count >= dailyFreeEnhanceLimitRemoteValueProvider.getDailyFreeEnhanceLimit()) {

                createEvent(
                    "enhance_limit_reached",
                    mapOf("allowed" to dailyFreeEnhanceLimitRemoteValueProvider.getDailyFreeEnhanceLimit())
                ).apply {
                    analytics.track(this)
                }

                onLimitReached.invoke()
            } else {


                onEnhanceAvailable()
            }

        }
    }

    // Clears per-session loading state so the next run can report its duration again, and cancels
    // any running jobs.
    fun resetState() {
        tempBeforeFile = null
        _isRewardAdLoaded.value = false
        _isNoInternetFound.value = false
        _isRewardLoaded.value = false
        lastLoadingStatus = null
        processTimeInMillis = null
        isLoadingDurationLogged = false
        loadingTag = null
        internetErrorShowTimestamp = null
        _isLoadingNeeded.value = LoadingStatusNone
        _isInitiatingTransformation.update { false }
        processAndEnhanceJob?.cancel()
        processAndEnhanceJob = null
        transformationJob?.cancel()
    }

    // What the screen's entry did around this view model (in no file of the tree): the result the
    // screen opens with, what a tool's run gives back, and an editor tool's result.
    init {
        // The result's loading starts now (logLoadingDuration reports it once the first result shows).
        processTimeInMillis = System.currentTimeMillis()
        // runEnhance builds each result from the one before, so the opening photos are the first.
        val resolution = imageResolutionByPerformanceProvider.maxResolution
        BitmapHelper.decodeBitmap(originalImageUri, getApplication(), resolution)?.let { before ->
            _enhanceResult.value = ServiceSuccess(ResultWrapper(before, BitmapHelper.decodeBitmap(afterImageUri, getApplication(), resolution)), null)
        }
        viewModelScope.launch {
            imageTransformationManager.results.collect { result ->
                when (result) {
                    is TransformationManager.Result.Done -> {
                        _colorizeHintMessage.value = null
                        saveImageUriToState(result.uri)
                        UriTransformCoroutine(0, result.uri, this@EnhancedImagesViewModel).run()
                    }
                    is TransformationManager.Result.Failed -> onTransformationError(result.isInternetIssue)
                }
            }
        }
    }

    /** An editor tool handed back [after] (crop also [before]): the images made before no longer apply. */
    fun onEditToolResult(before: Uri?, after: Uri) {
        toolImageCacheManager.cachedImages.clear()
        before?.let { originalImageUri = it }
        viewModelScope.launch {
            runEnhance(previousImageUri = before ?: beforeImagePhotoUri, transformedImageUri = after, onError = { onTransformationError() })
            saveImageUriToState(after)
        }
    }

    /**
     * [onEditToolResult] under the name and argument order of the edit tool's answer as PhotoActionContinuation's
     * caseZero hands it (a second reading of app/bottombar/EditImageSaveCoroutine): [editedUri] is the edited picture
     * (the answer's after image), [beforeUri] the handed-back before image; a missing one keeps the current original,
     * which is what [clearRedoStack] (false exactly then) stands for.
     */
    @Suppress("UNUSED_PARAMETER")
    fun filterPendingEdit(editedUri: Uri, beforeUri: Uri?, clearRedoStack: Boolean) = onEditToolResult(beforeUri, editedUri)

    /** The tool last picked, whose run a failed tool's retry starts again (RetryCoroutine's LAST_TOOL, DeferredAction flag 0). */
    val toolType: ToolItem? get() = selectedTool

    /** [onToolSelected] under the name the retry's step (DeferredAction flag 0) calls it. */
    fun launchIntent(tool: ToolItem) = onToolSelected(tool)

    // The result's images as its edit-tool openers (AnalyticsEventAction) read them.
    fun getOriginalImageCopyUri(): Uri? = originalImageCopyUri
    fun getBeforeImageUri(): Uri = beforeImagePhotoUri
    fun getAfterImageCopyUri(): Uri? = afterImageCopyUri
    fun getAfterImageUri(): Uri? = afterImageUri
    fun getCurrentImageUri(): Uri? = getResultImageUri()

    /**
     * The enhance of [beforeUri] that the entry's "run_enhance" starts after its ad (app.coroutines.ImageCommandTask kind 0,
     * which has reset the state first): the photo becomes the original and before image, the loading time starts, and
     * the server enhance runs through the screen's own tool start ([onToolSelected] with the face enhance: its hint,
     * run, result and error handling). The face enhance already on is left on (a second tap would turn it off).
     */
    fun startEnhance(beforeUri: Uri) {
        processTimeInMillis = System.currentTimeMillis()
        originalImageUri = beforeUri
        beforeImagePhotoUri = beforeUri
        toolImageCacheManager.cachedImages.clear()
        if (!toolsStateManager.isSelected(FaceEnhanceDefault.INSTANCE)) {
            onToolSelected(FaceEnhanceDefault.INSTANCE)
        } else {
            selectedTool = FaceEnhanceDefault.INSTANCE
            toolsStateManager.previousToolStates = toolsStateManager.toolStates.toMap()
            _colorizeHintMessage.value = ToastState(FaceEnhanceDefault.INSTANCE.titleRes, true)
            viewModelScope.launch {
                imageTransformationManager.transform(
                    tool = FaceEnhanceDefault.INSTANCE,
                    isSelected = true,
                    imageUri = beforeUri
                )
            }
        }
    }

    /** [enhanceResult] under the name the result's entry (EntryComposableProvider kind 0) collects it by. */
    val imagesResult get() = enhanceResult

    /** [_isInitiatingTransformation], raised by both callbacks CoroutineBranch hands the ad before an enhance (DispatchFunction kind 11, EditorStateAction kind 3). */
    val isInitiatingTransformation: MutableStateFlow<Boolean> get() = _isInitiatingTransformation
}
