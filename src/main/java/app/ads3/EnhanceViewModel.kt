/*
 * Runs one photo enhance from start to result screen, with the ads shown around it. startEnhance
 * clears the previous run, builds the request arguments as JSON, raises the loading flag, then
 * starts two coroutines: one that retries ads and one, kept as enhanceJob, that loads an ad and
 * transforms the photo. Both run in helper classes that take this ViewModel and read or write its
 * state through the public flows and the channel. A failure goes through handleEnhanceFailure,
 * which logs analytics, sets the error state, resets the run and opens a dialog or the integrity
 * screen. Ad errors are counted in shared preferences until a remote limit cancels the run.
 */
package app.ads3

import adplacement.AdPlacementProvider
import ads.EnhanceAdErrorManager
import app.analytics.remoteconfig.AnalyticsDispatcher
import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arguments.toIntegrityErrorRoute
import com.squareup.moshi.Moshi
import config.DailyEnhanceLimitRemoteValue
import coroutines.DefaultDispatcher
import app.util.buildRouteWithArgs as buildQueryRoute
import directions.RestorationNavigator
import app.enhance.PhotoEnhancer
import extensions.toNavigationRoute
import app.config.flags.DisableAdOnSecondEnhanceFlag
import integrity.IntegrityException
import ads.InterstitialAdManager as InterstitialAdProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.navargs.SavedStateHandleArguments
import app.navigation4.ArgumentValue
import network.ServerException
import org.json.JSONObject
import placement.PremiumFeature
import app.render.FreeLimitPrefs
import app.photo.isSameDay
import premium2.PremiumStatus
import restore.RestorationData
import restore.RestorationError
import restore.RestorationIdle
import restore.RestorationReset
import restore.RestorationUiState
import app.rewardedads.RewardedAdManager as RewardedAdProvider
import routing.navigateTo
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.restoration.data.service.model.EnhanceArgsModel
import user.UserTypeProvider
import java.io.File

/**
 * disableAdOnSecondEnhanceRemoteValue is a plain constructor parameter, not a property, so only
 * the initializer of shouldShowAdBeforeEnhance reads it.
 */
class EnhanceViewModel(
    val context: Context,
    val enhanceTransformationRepository: PhotoEnhancer,
    private val defaultDispatcher: DefaultDispatcher,
    val ioDispatcher: CoroutineDispatcher,
    val moshi: Moshi,
    private val restorationDirections: RestorationNavigator,
    val analytics: AnalyticsDispatcher,
    val restorationFreeLimitPreferences: FreeLimitPrefs,
    val premiumHandler: PremiumStatus,
    val adPlacementProvider: AdPlacementProvider,
    val rewardedAdProvider: RewardedAdProvider,
    val interstitialAdProvider: InterstitialAdProvider,
    private val dailyFreeEnhanceLimitRemoteValueProvider: DailyEnhanceLimitRemoteValue,
    val enhanceCountPreferences: FreeLimitPrefs,
    val enhanceAdErrorManager: EnhanceAdErrorManager,
    val enhanceDialogArgumentsViewModel: SavedStateHandleArguments,
    private val userTypeProvider: UserTypeProvider,
    disableAdOnSecondEnhanceRemoteValue: DisableAdOnSecondEnhanceFlag
) : ViewModel() {

    val transform1Url = "https://transform.example/"
    var style: String? = null
    /**
     * Set by startEnhance after its reset and read by logLoadingScreen; when it is null there, the
     * delay is measured from epoch zero.
     */
    private var startTimeMillis: Long? = null
    /**
     * Keeps logLoadingScreen to one event per run; resetState clears it for the next run.
     */
    private var loadingScreenShown = false

    private var isWaitingForAd = false

    private var isWaitingForResult = false

    /**
     * startTransform reads this, so it must be assigned before then or the read throws
     * UninitializedPropertyAccessException; resetState leaves it as it is.
     */
    lateinit var transformedImageFile: File

    var originalPhotoFile: File? = null
    var restorationData: RestorationData? = null
    /**
     * The load-and-transform coroutine from startEnhance; cancelJobs leaves it alone, so
     * resetState and the over-limit path cancel it themselves.
     */
    var enhanceJob: Job? = null

    /**
     * cancelJobs cancels and nulls these four together.
     */
    var transformJob: Job? = null
    var delayJob: Job? = null
    var premiumJob: Job? = null
    var errorJob: Job? = null

    /**
     * Worked out once, when the ViewModel is built: the stored enhance count must exceed 1 when
     * the flag is on, or 0 when it is off. With a count of 1, flag on gives 1 > 1, so no ad; flag
     * off gives 1 > 0, so an ad. A count of 0 never shows one.
     */
    val shouldShowAdBeforeEnhance =
        adPlacementProvider.isFeatureEnabled(PremiumFeature.BEFORE_ENHANCE) &&
                enhanceCountPreferences.preferences.getInt("ENHANCE_COUNT_KEY", 0) > if (disableAdOnSecondEnhanceRemoteValue.value.value) {
            1
        } else {
            0
        }

    /**
     * Read once at construction, so a later premium change does not update it.
     */
    val isFreeUser: Boolean = !premiumHandler.isPremium()
    private val loadAdScreenState: MutableStateFlow<RestorationUiState> =
        MutableStateFlow<RestorationUiState>(RestorationIdle)
    val state: StateFlow<RestorationUiState> =
        loadAdScreenState.asStateFlow()
    /**
     * Buffered, and read through receiveAsFlow, so each event reaches only one collector.
     */
    private val _events = Channel<RestorationEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    private val isLoading = MutableStateFlow(false)
    private val isBeforeRewardedAdLoading = MutableStateFlow(false)
    val isInterstitialAdLoading = MutableStateFlow(false)
    private val isAfterRewardedAdLoading = MutableStateFlow(false)

    /**
     * True while any of the three ad flags is true; the general isLoading flag is not part of it.
     */
    val isAdLoading: Flow<Boolean> = combine(
        isBeforeRewardedAdLoading,
        isInterstitialAdLoading,
        isAfterRewardedAdLoading
    ) { beforeRewarded, interstitial, afterRewarded ->
        beforeRewarded || interstitial || afterRewarded
    }

    /** True once the server's result is downloaded; completing the run counts the enhance. */
    val isNativeAdLoading = MutableStateFlow(false)
    /**
     * The same flow as isNativeAdLoading, seen read-only.
     */
    val adStateFlow: StateFlow<Boolean> get() = isNativeAdLoading
    private val completed = MutableStateFlow(false)

    /** True once the run is complete and counted: the screen then opens the result (startTransform). */
    val isCompleted: StateFlow<Boolean> = completed.asStateFlow()
    /**
     * A plain Boolean view of completed for callers that set it directly.
     */
    var _isCompleted: Boolean
        get() = completed.value
        set(value) {
            completed.value = value
        }

    /**
     * Six collectors start at once in viewModelScope and run side by side until the ViewModel is
     * cleared; the launch order does not make them wait for each other.
     */
    init {
        viewModelScope.launch {
            observeProcessingState()
        }

        viewModelScope.launch {
            startRotatingTips()
        }

        viewModelScope.launch {
            observeResultFlow()
        }

        viewModelScope.launch {
            observeResultFlowClone()
        }

        viewModelScope.launch {
            observeErrorFlow()
        }

        viewModelScope.launch {
            prepareAds()
        }
    }

    // Counts consecutive ad errors; once over the limit the enhancement is cancelled.
    fun handleEnhanceAdError() {
        // edit applies asynchronously, but the in-memory value changes at once, so the read just
        // below already sees the new count.
        enhanceAdErrorManager.prefs.edit {
            val newCount = enhanceAdErrorManager.prefs.getInt(
                "CONSECUTIVE_ENHANCE_AD_ERROR_COUNT", 0
            ) + 1
            putInt("CONSECUTIVE_ENHANCE_AD_ERROR_COUNT", newCount)
        }

        val currentErrorCount = enhanceAdErrorManager.prefs.getInt(
            "CONSECUTIVE_ENHANCE_AD_ERROR_COUNT", 0
        )

        // A remote value of 0 or -1 means unset and gives 25. With a raw value of 3, errors 1 to 3
        // retry the interstitial and the fourth cancels the run.
        val limit = enhanceAdErrorManager.limit.let { remoteValue ->
            when (val rawLimit = remoteValue.value) {
                0L, -1L -> 25 // Fallback to default
                else -> rawLimit.toInt()
            }
        }

        // Under the limit, raising the interstitial flag asks for another ad; over it, the run is
        // stopped, marked as an error and reported.
        if (currentErrorCount <= limit) {
            isInterstitialAdLoading.value = true
        } else {
            cancelJobs()
            enhanceJob?.cancel()
            enhanceJob = null
            resetAdLoading()
            loadAdScreenState.value = RestorationError
            analytics.dispatchSimpleEvent("enhance_canceled_no_ad")
            restorationDirections.showErrorDialog(
                title = R.string.enhance_error_title_interstitial_just_close,
                message = R.string.enhance_error_msg_interstitial_just_close
            )
        }
    }

    /**
     * Leaves enhanceJob running; callers that end the whole run cancel it separately.
     */
    fun cancelJobs() {
        transformJob?.cancel()
        transformJob = null
        delayJob?.cancel()
        delayJob = null
        premiumJob?.cancel()
        premiumJob = null
        errorJob?.cancel()
        errorJob = null
    }

    /**
     * The compareAndSet loop retries if another thread changes the flag between the read and the
     * write, so the flag ends false.
     */
    fun resetAdLoading() {
        do {
            val oldValue = isLoading.value
            val newValue = false
        } while (!isLoading.compareAndSet(oldValue, newValue))
    }

    /**
     * Navigates to the result screen from the run's data; a missing restorationData or original
     * photo becomes a client failure with code 4 or 3 instead.
     */
    fun startTransform() {
        val currentRestorationData = restorationData
        if (currentRestorationData == null) {
            return handleEnhanceFailure(
                "navigate_next",
                AdException("RestorationData is null.", 4),
                isClient = true,
                isPremiumDialog = false
            )
        }

        // Copying the mutable properties into locals keeps them fixed while the route is built,
        // even if resetState runs on another thread.
        val currentPhotoFile = originalPhotoFile ?: return handleEnhanceFailure(
            "navigate_next",
            AdException("Original Photo is null.", 3),
            isClient = true,
            isPremiumDialog = false
        )

        val currentTransformedImageFile = transformedImageFile
        val currentStyle = style

        with(restorationDirections) {
            val originalImageUri = currentPhotoFile.toUri()
            val finalImageUri = currentTransformedImageFile.toUri()

            // The route carries both file URIs, the restoration options and the colorize style, if
            // one was chosen.
            val enhancedRoute = enhancedDestination.buildEnhancedImagesRoute(
                enhancedImageUri = originalImageUri,
                finalImageUri = finalImageUri,
                id = currentRestorationData.id,
                faceEnhanceChecked = currentRestorationData.isFaceEnhanceChecked,
                bokehValue = currentRestorationData.bokehValue,
                lowLightChecked = currentRestorationData.isLowLightEnabled,
                colorsChecked = currentRestorationData.isColorsChecked,
                style = currentStyle,
            )
            navDestinationSender.navigate(enhancedRoute, enhancedNavigationCallback())
        }
    }

    /**
     * Logs the failure, marks the state as an error, clears the run, then picks what the user
     * sees.
     */
    fun handleEnhanceFailure(
        errorReason: String?,
        error: Throwable,
        isClient: Boolean,
        isPremiumDialog: Boolean
    ) {
        resetAdLoading()

        if (isClient) {
            analytics.dispatchSimpleEvent("enhance_failed_client")
        }

        analytics.dispatchParameterEvent(
            parameterValue = error.message ?: "",
            eventName = "enhance_failed",
            parameterName = "reason"
        )

        // A null reason skips this event. A client failure with reason "navigate_next" logs
        // "enhance_failed_client_navigate_next"; only a ServerException adds the error_message and
        // error_body parameters.
        errorReason?.let { reason ->
            val eventName = "enhance_failed_${if (isClient) "client" else "server"}_$reason"
            val serverErrorMessage = (error as? ServerException)?.errorMessage
            val serverErrorBody = (error as? ServerException)?.errorBody

            analytics.logAnalyticsEvent(
                eventName.toNavigationRoute(
                    LinkedHashMap<String, String>().apply {
                        serverErrorMessage?.let { put("error_message", it) }
                        serverErrorBody?.let { put("error_body", it) }
                    }
                )
            )
        }

        loadAdScreenState.value = RestorationError
        resetState()

        with(restorationDirections) {
            // The premium dialog wins over everything else; next, an IntegrityException routes to
            // the integrity screen with the name of its error type; any other error gets the
            // default dialog.
            when {
                isPremiumDialog -> showErrorDialog(
                    title = R.string.error_dialog_title_1,
                    message = R.string.error_dialog_message
                )

                error is IntegrityException -> {
                    val errorType = error.errorType.name
                    val route = buildQueryRoute(
                        "IntegrityErrorDestination",
                        ArgumentValue(
                            "integrityErrorType",
                            integrityErrorDestination.toIntegrityErrorRoute(errorType)
                        )
                    )
                    navDestinationSender.navigateTo(route)
                }

                else -> showErrorDialog()
            }
        }
    }

    /**
     * Clears every per-run field, flag and job; startEnhance calls it first, so a new run also
     * cancels the previous run's coroutines, enhanceJob included.
     */
    fun resetState() {
        originalPhotoFile = null
        isWaitingForAd = false
        isWaitingForResult = false
        isBeforeRewardedAdLoading.value = false
        isInterstitialAdLoading.value = false
        isAfterRewardedAdLoading.value = false
        restorationData = null
        startTimeMillis = null
        loadingScreenShown = false
        style = null

        loadAdScreenState.value = RestorationReset
        isNativeAdLoading.value = false
        completed.value = false
        resetAdLoading()
        cancelJobs()
        enhanceJob?.cancel()
        enhanceJob = null
    }

    /**
     * The delay runs from startTimeMillis to now, in seconds with two decimals: 10,000 to 12,500
     * ms gives "2.50". format uses the default locale, so the decimal mark may be a comma.
     */
    fun logLoadingScreen() {
        if (loadingScreenShown) return

        loadingScreenShown = true

        val endTime = System.currentTimeMillis()
        val delta = (endTime - (startTimeMillis ?: 0L)) / 1000.0
        val delayDuration = "%.2f".format(delta)

        val eventData = mapOf(
            "delay_duration" to delayDuration
        )

        analytics.dispatchEvent("enhance_loading_screen", eventData)
    }

    /**
     * The order matters: resetState must run before startTimeMillis is set, because resetState
     * nulls it.
     */
    fun startEnhance(canShowAdDialog: Boolean, photoUri: Uri) {
        resetState()

        startTimeMillis = System.currentTimeMillis()

        // The request carries the user type from the current premium tier.
        val user = userTypeProvider.getPremiumTier().userType

        val enhanceArgsModel = EnhanceArgsModel(
            enhance = true,
            lowlight = "auto",
            upsampler = true,
            restore = false,
            faceRestorator = "boostformer",
            blur = false,
            focusValue = null,
            userType = user
        )

        // Moshi writes the arguments model as a JSON string, which is then parsed into a
        // JSONObject for the transform task.
        val json = JSONObject(moshi.adapter(EnhanceArgsModel::class.java).toJson(enhanceArgsModel))

        // Sets isLoading to true with the same retry loop that resetAdLoading uses.
        do {
            val oldValue = isLoading.value
            val newValue = true
        } while (!isLoading.compareAndSet(oldValue, newValue))

        viewModelScope.launch(defaultDispatcher) {
            retryAds(canShowAdDialog)
        }

        // Kept in enhanceJob so that resetState or the ad-error limit can cancel it.
        enhanceJob = viewModelScope.launch(ioDispatcher) {
            loadAdAndTransform(photoUri, json)
        }
    }

    // The names the enhance helpers (app.ads3.*) read, and the steps that init and startEnhance run.
    val eventChannel: Channel<RestorationEvent> get() = _events
    /**
     * Mutable on purpose, so the helper classes can set the screen state.
     */
    val uiState: MutableStateFlow<RestorationUiState> get() = loadAdScreenState
    val adLoadingState: StateFlow<Boolean> get() = isLoading
    /**
     * The rewarded-ad loading state comes straight from the rewarded ad provider.
     */
    val isRewardedAdLoading: StateFlow<Boolean> get() = rewardedAdProvider.flow


    /**
     * Each of these creates a fresh helper bound to this ViewModel and suspends until that helper
     * finishes.
     */
    private suspend fun observeProcessingState() = ProcessingStateObserver(this).observe()

    private suspend fun startRotatingTips() = TipRotationStarter(this).start()

    private suspend fun observeResultFlow() = ResultFlowCollector(this).collectRewardedAd()

    private suspend fun observeResultFlowClone() = SecondResultFlowCollector(this).collectInterstitialAd()

    private suspend fun observeErrorFlow() = ErrorFlowCollector(this).collectErrors()

    private suspend fun prepareAds() = PrepareAdsTask(this).run()

    private suspend fun retryAds(canShowAdDialog: Boolean) = RetryAdsTask(this, canShowAdDialog).run()

    private suspend fun loadAdAndTransform(photoUri: Uri, json: JSONObject) = LoadAdTask(this, photoUri, json).run()

    /** An ad was shown or ended: no ad is loading any more. */
    fun onAdShown() {
        // Clears only the three ad flags; isLoading and the run itself stay as they are.
        isBeforeRewardedAdLoading.value = false
        isInterstitialAdLoading.value = false
        isAfterRewardedAdLoading.value = false
    }

    /** The rewarded ad closed; the run goes on towards its result. */
    fun onProceedAfterRewardedAd(isRewarded: Boolean?) {
        // Both close callbacks end the wait for an ad in the same way, whatever isRewarded holds.
        isWaitingForAd = false
        onAdShown()
    }

    /** The interstitial closed; the run goes on towards its result. */
    fun onAdShownAfterInterstitial(isRewarded: Boolean?) {
        isWaitingForAd = false
        onAdShown()
    }

    // The names the enhance kinds of ScreenNavEntry (the dialog, 9, and the screen, 10) read.
    /** The day's free enhances ("android_enhance_daily_limit", 20 when unset): used up by a free user today. */
    inner class Limits {
        /**
         * Premium users and users with no recorded enhance are never limited. Otherwise the last
         * enhance must fall on today's calendar day and the used count must reach the allowance:
         * with 20 allowed, 20 used today gives true, while 25 used yesterday gives false.
         */
        fun isReached(): Boolean {
            if (premiumHandler.isPremium()) return false
            val usedTime = restorationFreeLimitPreferences.getLastEnhanceTime() ?: return false
            val lastUsed = java.util.Calendar.getInstance().apply { timeInMillis = usedTime }
            return lastUsed.isSameDay(java.util.Calendar.getInstance()) &&
                restorationFreeLimitPreferences.prefs.getInt("FREE_ENHANCE_USED_COUNT_KEY", 0) >= allowed
        }

        /** The day's free enhances. */
        val allowed: Int get() = dailyFreeEnhanceLimitRemoteValueProvider.value.let { if (it == 0L || it == -1L) 20 else it.toInt() }
    }

    /**
     * Made once per ViewModel; each check reads the preferences and the remote value again.
     */
    val limits = Limits()

    /** The limit error is shown in place of the picker. */
    val showLimitError = androidx.compose.runtime.mutableStateOf(false)

    /** The decision, once for the screen that collects it, whether an ad comes before its enhance. */
    val adDecisions: Flow<Boolean> = kotlinx.coroutines.flow.flow { emit(shouldShowAdBeforeEnhance) }

    /**
     * Buffered, and read as a flow by a single consumer.
     */
    private val pickerRequests = Channel<pickerrequest.MediaPickerRequest>(Channel.BUFFERED)

    /** The photo picker requests of the enhance screen (another photo to enhance). */
    val mediaPickerRequests = pickerRequests.receiveAsFlow()

    /** Free users watch an ad before the enhance. */
    val showAdOffer: Boolean get() = shouldShowAdBeforeEnhance

    /** The enhance goes through the loading screen. */
    val useLoadingScreen: Boolean get() = true

    /** The choice on the enhance screen: colorize adds the colorize style to the run. */
    fun onSelectionChanged(choice: selection.EnhanceSelection?) {
        // Only COLORIZE sets a style; any other choice, or null, clears it. startEnhance runs
        // resetState, which also clears it, so only a choice made after the run starts reaches
        // startTransform.
        style = if (choice == selection.EnhanceSelection.COLORIZE) "colorize" else null
    }
}
