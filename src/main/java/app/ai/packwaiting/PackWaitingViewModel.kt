/*
 * Runs the waiting screen for an image generation: it reads screen arguments and stored user
 * photos, estimates the wait from the transformation manager, and exposes a localized wait
 * message, loading and error state and a one-shot event stream to the UI. Construction computes
 * the estimate and the first message and starts a ticker coroutine in viewModelScope. The suspend
 * startGeneration must then be called; it checks premium, free-generation and boost status, builds
 * a TransformationRequest and starts the task. It then stores the task id and launches two
 * coroutines that replace any launched before. Every message is formatted through a context
 * rebuilt from the stored language code.
 */
package app.ai.packwaiting

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.LocaleList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import applog.AppLog
import argutils.longArg
import argutils.stringArg
import argutils.uriArg
import billing.BillingChecker
import boost.BoostManager
import config.RemoteConfigKeys
import devconfig.PreferenceStore
import app.aiimage.AiImageDirections
import errors.ErrorMessageSink
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import navigation.navigateTo
import paywall.boostPaywallRoute
import app.ui.node.UserPhotosProvider
import premium2.PremiumStatus
import app.avatars.jobs.MainRepository
import app.loader.TransformationRequest
import screenargs.ScreenArguments
import app.content.model.ServiceType
import tap.photo.boost.restoration.R
import app.background.tasks.MultiTaskSuspendLambda
import app.transform.TransformationManager

class PackWaitingViewModel(
    val context: Context,
    val imageTransformationManager: TransformationManager,
    val mainRepository: MainRepository,
    val premiumHandler: PremiumStatus,
    val freeImageGenerationPreferences: BillingChecker,
    val localBoostStateProvider: BoostManager,
    userPhotosProvider: UserPhotosProvider,
    arguments: ScreenArguments,
    val aiImageDirections: AiImageDirections,
    val toaster: ErrorMessageSink,
    val devConfig: PreferenceStore,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Required argument; a missing title makes construction fail with IllegalArgumentException
     * before any other state exists.
     */
    val title: String = arguments.stringArg("title")
        ?: throw IllegalArgumentException("PackWaitingArgumentsViewModel title should not be null")

    val image1Uri: Uri = arguments.uriArg("image_1_uri")
        ?: throw IllegalArgumentException("PackWaitingArgumentsViewModel image1Uri should not be null")
    /**
     * Photos at indexes 1 to 3 of the provider's list fill the optional slots, so with only two
     * stored photos image3Uri and image4Uri are null.
     */
    val image2Uri: Uri? = userPhotosProvider.photoUris().getOrNull(1)?.let { Uri.parse(it) }
    val image3Uri: Uri? = userPhotosProvider.photoUris().getOrNull(2)?.let { Uri.parse(it) }
    val image4Uri: Uri? = userPhotosProvider.photoUris().getOrNull(3)?.let { Uri.parse(it) }

    val presetId: Long? = arguments.longArg("preset_id")
    val themeId: Long? = arguments.longArg("theme_id")
    val presetName: String? = arguments.stringArg("preset_name")
    /**
     * Only "dreamo-couple" has its own mapping; a missing model or a key that fromKey does not
     * recognise both fall back to KONTEXT.
     */
    val model: ServiceType = when (val modelName = arguments.stringArg("model")) {
        "dreamo-couple" -> ServiceType.AI_AVATARS_DREAMO
        null -> ServiceType.KONTEXT
        else -> ServiceType.fromKey(modelName) ?: ServiceType.KONTEXT
    }

    val _prompt = MutableStateFlow("")
    val prompt: StateFlow<String> = _prompt.asStateFlow()

    val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * A default Channel has no buffer, so a send waits until the UI collects it, and receiveAsFlow
     * hands each event to just one collector.
     */
    val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()

    val _isRetry = MutableStateFlow(false)

    /**
     * Stays null until startGeneration gets past the premium, free-generation and boost checks.
     */
    var taskId: String? = null
    var generationJob: Job? = null
    var progressJob: Job? = null

    val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error.asStateFlow()

    val startTime = System.currentTimeMillis()
    /**
     * Assigned in init from the rounded estimate, e.g. 45 seconds gives 45000.
     */
    val estimatedWaitMillis: Int

    /**
     * This block runs after the property initializers above, so model is already set when the
     * estimate is requested.
     */
    init {
        val estimatedSeconds = calculateEstimatedWaitSeconds()
        estimatedWaitMillis = (1000 * estimatedSeconds).toInt()
        _prompt.value = formatWaitTime(estimatedSeconds.toInt(), isReadySoon = false)
        viewModelScope.launch(block = CountdownTicker(this, null, 0))
    }

    /**
     * The saved language is read on every call, so a change takes effect on the next formatted
     * message; a missing or blank code keeps the app context as it is.
     */
    fun getLocalizedContext(): Context {
        val prefs = context.getSharedPreferences("app_language_prefs", Context.MODE_PRIVATE)
        val langCode = prefs.getString("selected_language_code", null)?.trim().orEmpty()
        if (langCode.isBlank()) return context
        // Copies the current configuration so only the locale differs, and the original context's
        // resources stay unchanged.
        val config = Configuration(context.resources.configuration)
        config.setLocales(LocaleList.forLanguageTags(langCode))
        config.setLocale(Locale.forLanguageTag(langCode))
        return context.createConfigurationContext(config)
    }

    fun formatWaitTime(seconds: Int, isReadySoon: Boolean): String {
        val localizedContext = getLocalizedContext()

        val timeText = when {
            // The ready-soon text is returned directly, without the estimated-time wrapper used at
            // the end.
            isReadySoon -> return localizedContext.getString(R.string.ai_image_loading_ready_soon)

            seconds < 1 -> return localizedContext.getString(R.string.ai_image_loading_ready_soon)

            else -> {
                // Longer waits are shown as two minutes
                val totalSeconds = min(seconds, 120)
                // For example 75 seconds gives 1 minute and 15 seconds, while 200 seconds is
                // capped to 120 and gives 2 minutes with no seconds part.
                val minutes = totalSeconds / 60
                val remainingSeconds = totalSeconds % 60
                when {
                    // Plural resources take the count twice: once to choose the plural form and
                    // once as the format argument.
                    minutes > 0 && remainingSeconds > 0 -> {
                        val minutesText = localizedContext.resources.getQuantityString(
                            R.plurals.ai_image_loading_time_minutes,
                            minutes,
                            minutes
                        )
                        val secondsText = localizedContext.resources.getQuantityString(
                            R.plurals.ai_image_loading_time_seconds,
                            remainingSeconds,
                            remainingSeconds
                        )
                        "$minutesText $secondsText"
                    }
                    minutes > 0 -> {
                        localizedContext.resources.getQuantityString(
                            R.plurals.ai_image_loading_time_minutes,
                            minutes,
                            minutes
                        )
                    }
                    else -> {
                        localizedContext.resources.getQuantityString(
                            R.plurals.ai_image_loading_time_seconds,
                            totalSeconds,
                            totalSeconds
                        )
                    }
                }
            }
        }

        // The minute and second text is placed into the estimated-time sentence.
        return localizedContext.getString(R.string.seedream_wait_estimated_time, timeText)
    }

    // Rounds the expected duration up to a multiple of 15 seconds, or one minute when unknown.
    private fun calculateEstimatedWaitSeconds(): Double {
        val etaSeconds = imageTransformationManager.estimatedDurationMs(model.key) / 1000.0
        if (etaSeconds > 0.0) {
            // For example 31000 ms gives 31.0 seconds, 31/15 rounds up to 3 and the estimate is 45
            // seconds; an exact 30 stays 30.
            return ceil(etaSeconds / 15.0) * 15.0
        }
        return 60.0
    }

    suspend fun startGeneration() {
        // Without a preset id both lookups are skipped, so face cropping defaults to false and the
        // boost price to 0.
        val preset = presetId?.let { mainRepository.getPreset(it) }
        val presetSettings = presetId?.let { mainRepository.getPresetSettings(it) }
        val defaultCropFace = presetSettings?.cropFace ?: false
        // The dev config can force face cropping on or off
        val cropFace = when (devConfig.getValue(RemoteConfigKeys.CROP_FACE)) {
            "True" -> true
            "False" -> false
            else -> defaultCropFace
        }
        val boostPrice = preset?.boostPrice ?: 0
        val presetKey = preset?.presetKey
        // A name passed in the arguments takes priority over the stored preset name.
        val name = presetName ?: preset?.name

        // Non-premium users with a free generation skip the boost check entirely; premium users
        // must have boosts for the preset's price.
        if (!premiumHandler.isPremium()) {
            if (!freeImageGenerationPreferences.hasFreeGeneration()) {
                viewModelScope.launch(block = CountdownTicker(this, null, 2))
                return
            }
        } else if (!localBoostStateProvider.hasEnoughBoosts(boostPrice)) {
            // The paywall receives the needed boost price and preset name, and no task is started.
            aiImageDirections.navigator.navigateTo(boostPaywallRoute(boostPrice, "ai_image", null, name))
            return
        }

        // listOfNotNull drops empty slots, so photo 4 moves up when photo 3 is missing.
        val request = TransformationRequest(
            serviceType = model,
            image1Uri = image1Uri,
            image2Uri = image2Uri,
            extraImageUris = listOfNotNull(image3Uri, image4Uri),
            cropFace = cropFace,
            isRegeneration = false,
            presetId = presetId,
            themeId = themeId,
            presetName = name,
            presetBoostCost = boostPrice,
            promptId = presetKey
        )
        val newTaskId = imageTransformationManager.startTransformation(request)
        taskId = newTaskId
        AppLog.logger.debug()

        // Cancelling first keeps only one generation job and one progress job alive if this method
        // runs again.
        generationJob?.cancel()
        generationJob = viewModelScope.launch(block = MultiTaskSuspendLambda(this, newTaskId, null, 10) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        progressJob?.cancel()
        progressJob = viewModelScope.launch(block = CountdownTicker(this, null, 1))
    }
}
