/*
 * Tracks image transformation runs and broadcasts their progress. queueTransformation starts a run
 * under a random id. It first takes one free transformation from the billing preferences when any
 * remain. It then either launches a mocked preparation coroutine or starts the transformation
 * service. onTransformationResult turns each ResultEvent into a step on one shared event flow and
 * launches a TransformationCallback for some of them. Callers watch one run by filtering that flow
 * on its id, and getResultFlow reduces that to a single finished or failed outcome.
 */
package app.transform

import a1.BillingChecker
import android.content.Context
import android.content.SharedPreferences
import ay.AiImageDefaultDurationProvider
import ay.PreferenceStore
import cb0.UserPhotosProvider
import analytics2.Analytics
import gb0.LoggerHolder
import app.aiimage.TransformationCallback
import app.util3.TransformationServiceLauncher
import devflags.FeatureFlag
import app.runtime.ContextCache
import ay.getFlag
import ay.getMockNetworkDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile
import android.net.Uri
import app.colorize2.Completed
import app.colorize2.ThumbnailCache
import colorization.Failed
import kotlinx.coroutines.launch
import td.MivoViaDirections
import app.loader.TransformationRequest
import app.contrast.save.AnalyticsEvent
import app.contrast.save.Complete
import app.contrast.save.Error
import app.contrast.save.InputImagePrepared
import app.contrast.save.ResultEvent
import app.contrast.save.StartLoading
import app.contrast.save.StartOnServer
import java.util.LinkedHashSet
import java.util.UUID

class TransformationManager(
    val context: Context,
    ioDispatcher: CoroutineDispatcher,
    val transformationDurationPreferences: PreferenceStore,
    val aiImageDefaultDurationProvider: AiImageDefaultDurationProvider,
    val analytics: Analytics,
    val savedContentRepository: MivoViaDirections,
    val transformationNotificationManager: ContextCache,
    val freeImageGenerationPreferences: BillingChecker,
    val userPhotosProvider: UserPhotosProvider,
    val devConfig: PreferenceStore
) {
    /**
     * Every coroutine this class launches runs in this scope: the result callbacks, the mock runs
     * and the eager collection in init.
     */
    val coroutineScope = CoroutineScope(Job() + ioDispatcher)
    /**
     * Holds the ids still counted as running. onTransformationResult removes an id on Error or
     * Complete, and a Complete launches its callback only if the id was still present.
     */
    val runningTransformationIds = LinkedHashSet<String>()
    /**
     * There is no replay, so a collector sees only events emitted after it subscribes. The
     * unlimited extra buffer lets tryEmit succeed without waiting for slow collectors.
     */
    val eventChannel = MutableSharedFlow<TransformResult>(extraBufferCapacity = Channel.UNLIMITED)

    /**
     * SharingStarted.Eagerly starts collecting at once in coroutineScope, and the value is an
     * empty list until the first emission arrives.
     */
    init {
        // Observe the "saved_content" table's images on the repository's dispatcher
        savedContentRepository.observeImages().flowOn(savedContentRepository.dispatcher)
            .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * Emits to every observer through the unlimited buffer without suspending, so events keep the order they were emitted in.
     */
    fun emitEvent(event: TransformResult) {
        eventChannel.tryEmit(event)
    }

    /**
     * Uses the last stored start duration for this model when it is positive, and a fixed default
     * otherwise. With nothing stored, seedream-grid gives 45000; a stored 0 for any other name
     * gives 15000; a stored 20000 gives 20000.
     */
    fun getEstimatedDurationMs(transformationName: String): Int {
        val lastDuration = transformationDurationPreferences.preferences.getInt(
            "LAST_${transformationName}_START_DURATION",
            -1
        )
        return lastDuration.takeIf { it > 0 }
            ?: if (transformationName == "seedream-grid") 45000 else 15000
    }

    /**
     * This flow never completes on its own, because the shared flow beneath it does not end;
     * getResultFlow adds the stop condition.
     */
    fun observeTransformation(transformationId: String) = eventChannel.filter { it.transformationId == transformationId }

    /**
     * Each step is emitted synchronously before any callback coroutine is launched, so observers
     * receive it before the callback starts. An AnalyticsEvent is only logged and emits nothing.
     */
    fun onTransformationResult(transformationId: String, resultEvent: ResultEvent) {
        when (resultEvent) {
            is StartLoading -> {
                LoggerHolder.logger.logWarn()
                emitEvent(LoadingStartedStep(transformationId, resultEvent.loaderDurationMs))
            }
            is StartOnServer -> {
                LoggerHolder.logger.logWarn()
                emitEvent(ServerStartedStep(resultEvent, transformationId))
            }
            is AnalyticsEvent -> {
                LoggerHolder.logger.logWarn()
            }
            is InputImagePrepared -> {
                LoggerHolder.logger.logWarn()
                emitEvent(InputPreparedStep(resultEvent.inputImage, transformationId))
                coroutineScope.launch { TransformationCallback(this@TransformationManager, transformationId, resultEvent, null, 25).invoke(this) }
            }
            is Error -> {
                LoggerHolder.logger.logWarn()
                val cause = resultEvent.throwable
                emitEvent(
                    ErrorStep(
                        transformationId,
                        resultEvent.throwable,
                        resultEvent.isClientError,
                        resultEvent.isNetworkConnectionError,
                        resultEvent.analyticStep
                    )
                )
                coroutineScope.launch { TransformationCallback(this@TransformationManager, transformationId, cause, null, 24).invoke(this) }
                // The id is removed whether or not it was tracked, so a later Complete for the
                // same id still emits its step but launches no callback.
                runningTransformationIds.remove(transformationId)
            }
            is Complete -> {
                LoggerHolder.logger.logWarn()
                emitEvent(
                    CompleteStep(
                        transformationId,
                        resultEvent.transformedFile,
                        resultEvent.transformedFiles,
                        resultEvent.preparedOriginalMediaFile,
                        resultEvent.extraMediaId,
                        resultEvent.resultArgs,
                        resultEvent.requestId
                    )
                )
                // remove returns true only the first time a tracked run ends. A second Complete
                // for the same id still emits a CompleteStep but skips the callback.
                if (runningTransformationIds.remove(transformationId)) {
                    coroutineScope.launch { TransformationCallback(this@TransformationManager, transformationId, null, 23).invoke(this) }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun queueTransformation(manager: TransformationManager, request: TransformationRequest): String {
            val config = manager.devConfig
            // This id is both returned to the caller and handed to the service or the mock run.
            // Observers filter on it, and any events emitted before they subscribe are not
            // replayed.
            val id = UUID.randomUUID().toString()
            LoggerHolder.logger.logWarn()

            // Consume one free transformation if any are left
            val prefs = manager.freeImageGenerationPreferences
            // The free count is spent when the run is queued, before the mock or service branch is
            // chosen. With 3 remaining, 2 is stored; with 0 remaining, nothing changes.
            if (prefs.isFreeTransformationEnabled()) {
                val remaining = prefs.remainingFreeTransformations()
                if (remaining > 0) {
                    val editor = (prefs.preferences as SharedPreferences).edit()
                    editor.putInt("KEY_FREE_TRANSFORMATION_REMAINING", remaining - 1)
                    editor.apply()
                }
            }

            // getFlag may return null, and only an explicit true selects the mock path.
            return if (config.getFlag(FeatureFlag.MOCK_TRANSFORMATION) == true) {
                val delayTime = config.getMockNetworkDuration()
                // The mock coroutine receives both ids, but the caller is always given the plain
                // UUID.
                val mockId = "mock_$id"
                LoggerHolder.logger.logWarn()
                manager.coroutineScope.launch { PrepareMediaCoroutine(manager, id, delayTime.toLong(), request, mockId).run() }
                id
            } else {
                TransformationServiceLauncher.start(manager.context, id, request, false, null)
                id
            }
        }
    }

    /** The expected duration of a run of the model [key], in ms (the pack's countdown). */
    fun estimatedDurationMs(key: String): Int = getEstimatedDurationMs(key)

    /** Queues the request's transformation and gives the id its results are observed under. */
    fun startTransformation(request: TransformationRequest): String = queueTransformation(this, request)

    /** [queueTransformation] in the form app.colorize2's view model calls it. */
    fun enqueueTransformation(request: TransformationRequest): String = queueTransformation(this, request)

    /** The events of the run [transformationId] ([observeTransformation]), as app.avatars.jobs.AvatarSuspendWorker (kind 9) follows them. */
    fun createStatusFlow(transformationId: String) = observeTransformation(transformationId)

    /**
     * The outcome of the run [transformationId] as app.colorize2's view model hands it on: its finished file
     * ([Completed]) or its failure ([Failed], noConnection when the connection was missing); null for each
     * step before. It ends with the outcome.
     */
    fun getResultFlow(transformationId: String): Flow<ThumbnailCache?> = observeTransformation(transformationId).transformWhile { step ->
        emit(
            when (step) {
                is CompleteStep -> Completed(Uri.fromFile(step.transformedFile))
                is ErrorStep -> Failed(step.isNetworkConnectionError)
                else -> null
            },
        )
        // transformWhile emits the outcome for this step before checking this condition, so
        // returning false after a CompleteStep or ErrorStep ends the flow with that outcome as its
        // last value. Earlier steps yield null.
        step !is CompleteStep && step !is ErrorStep
    }
}
