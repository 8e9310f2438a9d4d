/*
 * Drives the avatar generation screen. At creation it reads the image URIs and preset model from
 * saved navigation arguments. It exposes the result, the preset themes and the selected preset as
 * state flows, and sends one-shot progress, review, navigation and error events through channels.
 * Selecting a preset either sends the user to the unlock destination or stores the selection and
 * launches the boost task for it. Starting a generation records usage counters and limit-period
 * data in shared preferences, remembers the inputs and runs the generation task on the IO
 * dispatcher, while failures are logged and shown as a no-internet dialog or an error toast.
 */
package talnerix

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boost.coroutine.BoostSuspendLambda
import app.avatars.jobs.MainRepository
import app.avatars.nav.TalneRixNavigator
import boost.BoostManager
import app.activity.ActivityAction
import app.collections.ScreenshotBlockConfig
import app.dispatch.ErrorMessageSink
import app.loader.ProgressDone
import app.mediaparse.PermanentFileSaver
import app.mediaparse.ResolutionProvider
import app.navigation.handles.SavedStateHolderImpl
import app.rewardedads.RewardedAdManager
import app.startup.UserGenderProviderUnused
import app.transform.TransformationManager
import analytics2.Analytics
import arguments.ArgumentReader
import billing.BillingChecker
import com.google.firebase.messaging.w_2
import destinations.Destinations
import generation.GenerationTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Navigation
import prefs.PreferencesHolder
import premium2.PremiumStatus
import refresh.RefreshTask
import startup.StartupTask
import storage.FirstUsageStore
import tap.photo.boost.restoration.R
import ui.model.PresetThemeUiModel
import ui.model.PresetUiModel
import usage.TotalUsageCounter
import usage.UsageCounter

/**
 * screenshotBlockConfigProvider is a plain parameter read once in init. talneRixUsageManager is
 * cast member by member to concrete types in startGeneration, so those casts throw if it holds
 * other types.
 */
class TalneRixViewModel(
    val context: Context,
    val imageTransformationManager: TransformationManager,
    val ioDispatcher: CoroutineDispatcher,
    val analytics: Analytics,
    val toaster: ErrorMessageSink,
    val talneRixDirections: TalneRixNavigator,
    val mainRepository: MainRepository,
    val talneRixArgumentsViewModel: SavedStateHolderImpl,
    val talneRixUsageManager: PermanentFileSaver,
    val adPlacementProvider: PermanentFileSaver,
    val rewardedAdProvider: RewardedAdManager,
    val userGenderProvider: UserGenderProviderUnused,
    val appReviewManager: ActivityAction,
    val premiumHandler: PremiumStatus,
    val imageResolutionByPerformanceProvider: ResolutionProvider,
    val localBoostStateProvider: BoostManager,
    screenshotBlockConfigProvider: ScreenshotBlockConfig,
    val freeImageGenerationPreferences: BillingChecker
) : ViewModel(),
    // The activity actions are handed on to appReviewManager
    ActivityAction by appReviewManager {

    var generationJob: Job? = null
    /**
     * These three hold the arguments of the most recent startGeneration call and are set just
     * before the generation task runs.
     */
    var lastImageUri: Uri? = null
    var lastPresetName: String? = null
    var lastPresetModel: String? = null
    /**
     * Reset to false at the start of every startGeneration call.
     */
    var isGenerating = false

    // ---- UI state ----
    val mutableResultFlow = MutableStateFlow<Any?>(null)
    /**
     * Read-only StateFlow views over the mutable flows; all three start at null until something
     * assigns them.
     */
    val resultFlow: StateFlow<Any?> = mutableResultFlow.asStateFlow()
    val mutablePresetsFlow = MutableStateFlow<List<PresetThemeUiModel>?>(null)
    val presetsFlow: StateFlow<List<PresetThemeUiModel>?> = mutablePresetsFlow.asStateFlow()
    val mutableSelectedRenviRex = MutableStateFlow<PresetUiModel?>(null)
    val selectedRenviRex: StateFlow<PresetUiModel?> = mutableSelectedRenviRex.asStateFlow()

    // --- One-shot UI events ---
    val generationEvents = Channel<Any>()
    /**
     * Each channel uses the default rendezvous capacity, so send suspends until a collector takes
     * the event, and receiveAsFlow hands each event to only one collector.
     */
    val generationEventsFlow = generationEvents.receiveAsFlow()
    /**
     * Receives true from startGeneration when the usage counter reaches 2.
     */
    val reviewEvents = Channel<Boolean>()
    val reviewEventsFlow = reviewEvents.receiveAsFlow()
    val navigationEvents = Channel<Any>()
    val navigationEventsFlow = navigationEvents.receiveAsFlow()
    val errorEvents = Channel<Any>()
    val errorEventsFlow = errorEvents.receiveAsFlow()

    val imageUri: Uri
    val image2Uri: Uri?
    val image3Uri: Uri?
    val isZoomEnabled: Boolean

    /** True unless the "presetModel" argument is "dreamo-couple". */
    val isNotCouplePreset: Boolean

    init {
        // image1_uri is required, and without it construction throws IllegalArgumentException;
        // image2_uri and image3_uri may be null.
        val uri = ArgumentReader.getUri(talneRixArgumentsViewModel, "image1_uri")
            ?: throw IllegalArgumentException("TalneRixArgumentsViewModel mediaUri should not be null")
        imageUri = uri
        image2Uri = ArgumentReader.getUri(talneRixArgumentsViewModel, "image2_uri")
        image3Uri = ArgumentReader.getUri(talneRixArgumentsViewModel, "image3_uri")
        // Copies the enabled flag once at construction, so later changes to the config are not
        // reflected.
        isZoomEnabled = screenshotBlockConfigProvider.enabled
        val presetModel = ArgumentReader.getString(talneRixArgumentsViewModel, "presetModel")
        // A missing presetModel also differs from "dreamo-couple", so the flag is true then.
        isNotCouplePreset = presetModel != "dreamo-couple"
        // The startup task receives this view-model and is launched only after every property
        // above has been assigned.
        viewModelScope.launch(block = StartupTask(26, this, null))
    }

    /**
     * Bookkeeping runs in a fixed order before generation: progress event, first-use timestamp,
     * total count, premium limit period, usage counter and review trigger, then the stored inputs
     * and the generation task.
     */
    suspend fun startGeneration(presetName: String?, sourceUri: Uri?, presetModel: String?) {
        val usageManager = talneRixUsageManager
        isGenerating = false
        // This send suspends until the UI collects the event, so nothing below runs without an
        // active collector.
        generationEvents.send(ProgressDone)

        val firstUsageStore = usageManager.firstUsageStore as FirstUsageStore
        val usageCounter = usageManager.usageCounter as UsageCounter
        val counterKey = usageCounter.primary as String
        val counterPreferences = usageCounter.secondary as SharedPreferences
        val firstUsagePreferences = (firstUsageStore.store as w_2).a
        // The timestamp is written only when none is stored (0), so later calls keep the original
        // first-use time.
        if (firstUsagePreferences.getLong("ai_avatars_first_usage_timestamp", 0L) == 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            val editor = firstUsagePreferences.edit()
            editor.putLong("ai_avatars_first_usage_timestamp", currentTimeMillis)
            editor.apply()
        }

        val totalUsageCounter = usageManager.totalUsageCounter as TotalUsageCounter
        totalUsageCounter.refresh()
        val totalCount = totalUsageCounter.primary as ResolutionProvider
        // Adds one to the stored total, e.g. a stored 4 is written back as 5; a missing key counts
        // as 0 and becomes 1.
        totalCount.putCount(
            (totalCount.primary as SharedPreferences).getInt(totalCount.secondary as String, 0) + 1,
            null
        )

        val limitTracker = usageManager.limitTracker as ResolutionProvider
        val limitPreferences = (limitTracker.primary as PreferencesHolder).preferences
        // Limit-period tracking applies only to premium users; others go straight to the usage
        // counter.
        if ((limitTracker.secondary as PremiumStatus).isPremium()) {
            // Count the use inside the running limit period, otherwise start a new period aligned to the previous start
            val storedStart = limitPreferences.getLong("AI_AVATARS_LIMIT_PERIOD_START_TIME_MS", 0L)
            val periodStart: Long? = if (storedStart == 0L) null else storedStart
            // A stored start of 0 means there is no period yet. With periodHours 24 the period is
            // 86,400,000 ms, and a use within that time of the start only increments the period
            // count.
            if (periodStart != null &&
                System.currentTimeMillis() - periodStart < limitTracker.limitConfig().periodHours * 3600 * 1000L
            ) {
                val editor = limitPreferences.edit()
                editor.putInt(
                    "AI_AVATARS_LIMIT_PERIOD_USAGE_COUNT",
                    limitPreferences.getInt("AI_AVATARS_LIMIT_PERIOD_USAGE_COUNT", 0) + 1
                )
                editor.apply()
            } else {
                val storedPreviousStart = limitPreferences.getLong("AI_AVATARS_LIMIT_PERIOD_START_TIME_MS", 0L)
                val previousStart: Long? = if (storedPreviousStart == 0L) null else storedPreviousStart
                var currentTimeMillis = System.currentTimeMillis()
                if (previousStart != null) {
                    val periodMs = limitTracker.limitConfig().periodHours * 3600 * 1000L
                    // The new start lands on the period grid anchored at the previous start. E.g.
                    // start 1000, period 100 and now 1350 give 350 / 100 = 3 and a new start of
                    // 1300, not 1350; with no previous start the current time is used.
                    currentTimeMillis = (currentTimeMillis - previousStart) / periodMs * periodMs + previousStart
                }
                val editor = limitPreferences.edit()
                editor.putLong("AI_AVATARS_LIMIT_PERIOD_START_TIME_MS", currentTimeMillis)
                // The use that opens a period counts as its first.
                editor.putInt("AI_AVATARS_LIMIT_PERIOD_USAGE_COUNT", 1)
                editor.apply()
            }
        }

        // apply updates the in-memory preferences at once, so the read below already sees the
        // incremented value.
        val usageCount = counterPreferences.getInt(counterKey, 0) + 1
        val editor = counterPreferences.edit()
        editor.putInt(counterKey, usageCount)
        editor.apply()
        // The second recorded use emits true once
        if (counterPreferences.getInt(counterKey, 0) == 2) {
            // Example: counts of 1 and 3 send nothing, and only the call that raises the count
            // from 1 to 2 sends; this send also waits for a collector.
            reviewEvents.send(true)
        }

        lastImageUri = sourceUri
        lastPresetName = presetName
        lastPresetModel = presetModel
        // withContext suspends startGeneration until GenerationTask finishes on ioDispatcher.
        withContext(ioDispatcher, GenerationTask(this, sourceUri, null, 10))
    }

    /**
     * Logs ai_avatars_failed, closes the progress and shows the no-internet dialog for network errors,
     * otherwise a generic error message.
     */
    suspend fun onGenerationFailed(error: Throwable, isNetworkError: Boolean) {
        // Theme and name come from the current selection when the failure is handled, not from
        // lastPresetName.
        val theme = getSelectedPreset()
        val themeName = theme?.title
        val themePair = "theme" to (themeName ?: "")
        val presetName = selectedRenviRex.value?.name
        // The params always contain theme, name and reason, with an empty string for any missing
        // value.
        val params = mapOf(themePair, "name" to (presetName ?: "")).toMutableMap()
        val message = error.message
        params["reason"] = message ?: ""
        analytics.logEvent("ai_avatars_failed", params)
        // Sent before the dialog or toast is shown, and it suspends until collected.
        generationEvents.send(ProgressDone)

        if (isNetworkError) {
            val directions = talneRixDirections
            val navigatorContext = directions.context
            // Both dialog strings are resolved with the navigator's own context.
            Navigation.navigate(
                directions.router,
                Destinations.messageDestination(
                    9,
                    navigatorContext.getString(R.string.error_no_internet_connection),
                    navigatorContext.getString(R.string.error_internet_connection_required)
                )
            )
        } else {
            toaster.show(R.string.error_occurred_try_again)
        }
    }

    /**
     * Each key is added only when its argument is present and, for strings, non-empty (name,
     * source, model); theme holds the Long themeId whenever it is non-null.
     */
    fun analyticsParams(): Map<String, Any> = buildMap {
        val arguments = talneRixArgumentsViewModel
        val presetName = ArgumentReader.getString(arguments, "preset_name")
        val source = ArgumentReader.getString(arguments, "sourceLocation")
        val themeId = ArgumentReader.getLong(arguments, "themeId")
        val presetModel = ArgumentReader.getString(arguments, "presetModel")
        if (!presetName.isNullOrEmpty()) {
            put("name", presetName)
        }
        if (!source.isNullOrEmpty()) {
            put("source", source)
        }
        if (themeId != null) {
            put("theme", themeId)
        }
        if (!presetModel.isNullOrEmpty()) {
            put("model", presetModel)
        }
    }

    /** Theme that contains the selected preset, if any. */
    fun getSelectedPreset(): PresetThemeUiModel? {
        // Returns null when nothing is selected or the themes are not loaded yet.
        val preset = selectedRenviRex.value ?: return null
        val themes = presetsFlow.value ?: return null
        // Membership uses equality of the preset, and when several themes contain it, the first in
        // list order wins.
        return themes.firstOrNull { it.presets.contains(preset) }
    }

    fun refresh() {
        val scope = viewModelScope
        val task = RefreshTask(20, this, null)
        // The refresh task runs on ioDispatcher, while the startup and preset tasks use the
        // scope's default dispatcher.
        scope.launch(ioDispatcher, block = task)
    }

    fun applyPreset(preset: PresetUiModel) {
        // selectPreset returns before the launched boost task runs.
        viewModelScope.launch(block = BoostSuspendLambda(this, preset, null, 10))
    }

    /**
     * With retake true the unlock check is skipped, and the preset is selected and applied
     * directly.
     */
    fun selectPreset(preset: PresetUiModel, retake: Boolean) {
        val selected = mutableSelectedRenviRex
        if (!retake) {
            val presetId = preset.id
            val presetName = preset.name
            // The unlock state is read once and used for both branches below.
            val isUnlocked = localBoostStateProvider.isUnlocked(presetId)
            if (!isUnlocked) {
                // The theme is looked up before the selection changes. The source sent to the
                // unlock screen is therefore the title of the theme containing the previously
                // selected preset.
                val theme = getSelectedPreset()
                val themeName = theme?.title
                val source = themeName ?: ""
                // A locked preset leaves the selection unchanged, and only the navigation to the
                // unlock destination happens.
                Navigation.navigate(
                    talneRixDirections.router,
                    Destinations.unlockPresetDestination(presetId, "ai_image", source, presetName)
                )
            }
            if (isUnlocked) {
                // The selection is updated before applyPreset launches its task.
                selected.value = preset
                applyPreset(preset)
            }
            return
        }
        selected.value = preset
        applyPreset(preset)
    }
}
