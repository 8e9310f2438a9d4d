/*
 * Starts image-to-video transformations, tracks how many are active and reacts to their result
 * events. Active counts come from activeCountState, a StateFlow built in init from saved video
 * rows and kept live in coroutineScope. startImageToVideo refuses a fourth concurrent job, then
 * either runs a mock task or starts TransformationForegroundService with a TransformationRequest.
 * handleResult receives each event by transformation id, raises usage counters on completion and
 * launches ResultNotifier or ContinuationBlock work in coroutineScope, while process lifecycle
 * hooks keep isForeground current for the notification decision.
 */
package app.transformation.video

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import analytics2.Analytics
import app.common.CoroutineDispatcher
import app.content.actions.SavedContentRepository
import app.content.model.ContentType
import app.content.model.ServiceType
import app.counters.UsageCounter
import devflags.FeatureFlag
import app.devconfig.DevConfig
import app.devconfig.mockNetworkDurationSeconds
import app.jobs.StartupJob
import logging.AppLogger as Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.coroutines2.ContinuationBlock
import app.prefs.PrefsIntEntry
import app.runtime.ContextCache
import app.contrast.save.Complete
import app.contrast.save.Error
import app.contrast.save.StartLoading
import app.contrast.save.StartOnServer
import app.transformation.events.StatusUpdate
import app.transformation.events.TransformationEvent
import app.loader.TransformationRequest
import app.usage.TotalUsageCounter
import app.usage.WeeklyUsageCounter
import app.media.parse.ImageToVideoTask
import java.util.UUID
import app.usage.MivoViaUsageManager as PhotoMultiHandler
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService

class VideoTransformationManager(
        val context: Context,
        ioDispatcher: CoroutineDispatcher,
        val analytics: Analytics,
        val mivoViaUsageManager: PhotoMultiHandler,
        val savedContentRepository: SavedContentRepository,
        val transformationNotificationManager: ContextCache,
        val devConfig: DevConfig
) : DefaultLifecycleObserver {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and the other work running
     * in it.
     */
    val coroutineScope =
            CoroutineScope(
                    SupervisorJob() + ioDispatcher
            )

    /**
     * Volatile because the lifecycle callbacks write it and coroutines in handleResult read it. It
     * stays true until the first onStop.
     */
    @Volatile var isForeground = true
    /**
     * remove returns true only for an id still in the set, and handleResult uses that to decide on
     * a notification; insertion order is kept.
     */
    val pendingTransformationIds = LinkedHashSet<String>()

    /**
     * Transformation states built from the `saved_content` table, kept in [coroutineScope].
     */
    val activeCountState: StateFlow<Map<String, TransformationState>>

    init {
        val savedContentFlow = savedContentRepository.observe(ContentType.VIDEO).flowOn(savedContentRepository.dispatcher)
        // Eagerly starts collecting at construction, and the empty initial map means
        // getActiveCount returns 0 until the first rows arrive.
        activeCountState = savedContentFlow.map { rows -> TransformationState.ofAiVideos(rows) }.stateIn(
            coroutineScope,
                SharingStarted.Eagerly,
            emptyMap<String, TransformationState>()
        )
        // Registering with the process lifecycle makes onStart and onStop follow the whole app's
        // foreground state rather than that of one activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        coroutineScope.launch { StartupJob(9, this@VideoTransformationManager, null).invoke(this) }
    }

    fun startImageToVideo(
            imageUri: Uri,
            model: String?,
            description: String?,
            presetName: String?,
            presetThemeName: String?,
            presetBoostCost: Int?,
            prompt: String? = null,
            presetId: Long?,
            themeId: Long?
    ) {
        // At most 3 transformations may be active at once
        if (3 <= getActiveCount()) {
            Logger.info()
            return
        }
        // A fresh random id names this transformation for the service or the mock task.
        val id = UUID.randomUUID().toString()
        val modelString = model ?: "image-to-video"
        val serviceType = ServiceType.fromKey(modelString) ?: ServiceType.AI_VIDEO
        Logger.debug()

        // The == true test counts only an explicit true, so a null flag result keeps the real
        // path.
        if (devConfig.isEnabled(FeatureFlag.MOCK_TRANSFORMATION) == true) {
            val mockDurationSeconds = devConfig.mockNetworkDurationSeconds()
            Logger.debug()
            // The mock task gets no TransformationRequest, so the preset, theme and prompt
            // arguments go unused on this path.
            coroutineScope.launch { ImageToVideoTask(mockDurationSeconds, this@VideoTransformationManager, imageUri, id, null).invoke(this) }
            return
        }
        val request = TransformationRequest(
            serviceType = serviceType,
            image1Uri = imageUri,
            isRegeneration = false,
            themeId = themeId,
            presetId = presetId,
            presetName = presetName,
            presetThemeName = presetThemeName,
            presetBoostCost = presetBoostCost,
            customPrompt = prompt?.takeIf { it.isNotEmpty() } ?: description,
        )
        // true and null are passed as given; the ResultNotifier restart passes true and the saved
        // entry id in the same places.
        TransformationForegroundService.start(context, id, request, true, null)
    }

    /** True when fewer than 3 transformations are active. */
    fun canStartTransformation(): Boolean = getActiveCount() < 3

    /**
     * Returns the number of transformations whose state is marked active,
     * read from the latest `activeCountState` snapshot.
     *
         * @return number of active video transformations
     */
    @Suppress("UNCHECKED_CAST")
    fun getActiveCount(): Int =
        activeCountState.value.values.count { it.isActive }

    /**
     * Handle a result event for the transformation identified by [tag].
     */
    fun handleResult(tag: String, event: TransformationEvent) {
        when (event) {
            is StartLoading -> {
                Logger.debug()
            }
            is StartOnServer -> {
                Logger.debug()
            }
            is Complete -> {
                Logger.debug()
                // Throws ClassCastException if the usage manager holds counters of other concrete
                // types.
                val weeklyCounter: UsageCounter = mivoViaUsageManager.weeklyUsage as WeeklyUsageCounter
                // Storage is initialised before the stored count is read and increased by one; a
                // missing key reads as 0, so the first completion stores 1.
                weeklyCounter.initializeWeeklyStorage()
                val entry = weeklyCounter.storage as PrefsIntEntry
                entry.setUsage((entry.prefs as SharedPreferences).getInt(entry.key as String, 0) + 1, null)
                // The total count lives in its own preferences under AI_VIDEO_USAGE_COUNT_KEY, and
                // apply writes it to disk in the background.
                val totalPrefs = (mivoViaUsageManager.totalUsage as TotalUsageCounter).prefs as SharedPreferences
                val totalCount = totalPrefs.getInt("AI_VIDEO_USAGE_COUNT_KEY", 0) + 1
                val editor = totalPrefs.edit()
                editor.putInt("AI_VIDEO_USAGE_COUNT_KEY", totalCount)
                editor.apply()
                // Notify when the app is in the background or the id was still pending.
                val resultDelivered = pendingTransformationIds.remove(tag)
                // For example, a job that completes while the app is visible and whose id is not
                // pending gets no notification.
                if (!isForeground || resultDelivered) {
                    coroutineScope.launch { ResultNotifier(this@VideoTransformationManager, tag, 1).invoke(this) }
                }
            }
            is Error -> {
                Logger.debug()
                // Errors launch ContinuationBlock kind 4 with the throwable and drop the id from
                // the pending set, so a later Complete for it notifies only when the app is in the
                // background.
                coroutineScope.launch { ContinuationBlock(this@VideoTransformationManager, tag, event.throwable, null, 4).invoke(this) }
                pendingTransformationIds.remove(tag)
            }
            is StatusUpdate -> {
                Logger.debug()
                // Status updates pass the whole event to ContinuationBlock kind 5 and leave the
                // pending set unchanged.
                coroutineScope.launch { ContinuationBlock(this@VideoTransformationManager, tag, event, null, 5).invoke(this) }
            }
        }
    }

    // ----- ProcessLifecycleOwner hooks -----

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
    }

    /** Another image to video may start (fewer than three run). */
    fun isAvailable(): Boolean = canStartTransformation()

    companion object {
        /**
         * [startImageToVideo] of [manager] in the default-argument form home's custom create calls
         * (actions.PresetAction kinds 5 and 6): [defaults] is the call's mask; the values are handed as given.
         */
        @JvmStatic
        fun startImageToVideo(
            manager: VideoTransformationManager, imageUri: Uri, model: String?, description: String?, presetName: String?,
            presetThemeName: String?, presetBoostCost: Int?, prompt: String?, presetId: Long?, themeId: Long?,
            @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) = manager.startImageToVideo(imageUri, model, description, presetName, presetThemeName, presetBoostCost, prompt, presetId, themeId)
    }
}
