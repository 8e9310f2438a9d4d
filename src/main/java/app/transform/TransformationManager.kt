package app.transform

import a1.BillingChecker
import android.content.Context
import android.content.SharedPreferences
import ay.AiImageDefaultDurationProvider
import ay.PreferenceStore
import cb0.UserPhotosProvider
import analytics2.Analytics
import app.mivovia.edit.FlowWrapper
import gb0.LoggerHolder
import app.aiimage.TransformationCallback
import app.util3.TransformationServiceLauncher
import nv.FeatureFlag
import app.runtime.ContextCache
import oq.CoroutineDispatcher
import oq.CoroutineLauncher
import app.content.actions.ParamHolder
import app.content.actions.SavedContentQuery
import app.support.ClassReferences
import app.boost.coroutine.BoostSuspendLambda
import app.photo.coroutines.EventEmitter
import app.photo.coroutines.FlowFactory
import app.util2.SharedHelper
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

/**
 * Launches transformations, relays their result events to observers by id, and keeps a free-use
 * counter.
 */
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
    val coroutineScope = CoroutineLauncher.createScope(CoroutineLauncher.newJob() + ioDispatcher)
    val runningTransformationIds = LinkedHashSet<String>()
    val eventChannel = FlowFactory.create(Int.MAX_VALUE, 5, null)

    init {
        val dao = savedContentRepository.dao as ParamHolder
        // Observe the "saved_content" table on the repository's dispatcher
        val savedContentFlow = FlowFactory.flowOn(
            ClassReferences.createFlow(dao.db, false, arrayOf("saved_content"), SavedContentQuery(dao, 5)),
            savedContentRepository.dispatcher as CoroutineDispatcher
        )
        FlowFactory.stateIn(
            FlowWrapper(8, savedContentFlow, this),
            coroutineScope,
            SharedHelper.startPolicy,
            emptyMap()
        )
        CoroutineLauncher.launch(coroutineScope, null, null, BoostSuspendLambda(8, this, null), 3)
    }

    /**
     * Launches a coroutine per event, so the caller returns before the event is delivered.
     */
    fun emitEvent(event: AnalyticsStep) {
        CoroutineLauncher.launch(coroutineScope, null, null, EventEmitter(this, event, null, 1), 3)
    }

    fun getEstimatedDurationMs(transformationName: String): Int {
        val lastDuration = transformationDurationPreferences.preferences.getInt(
            "LAST_${transformationName}_START_DURATION",
            -1
        )
        // Zero, a negative value or the -1 default all count as no recorded duration. For example,
        // "seedream-grid" then falls back to 45000 ms and any other name to 15000 ms.
        return lastDuration.takeIf { it > 0 }
            ?: if (transformationName == "seedream-grid") 45000 else 15000
    }

    fun observeTransformation(transformationId: String) = FlowWrapper(7, eventChannel, transformationId)

    fun onResult(transformationId: String, resultEvent: ResultEvent) {
        when (resultEvent) {
            is StartLoading -> {
                LoggerHolder.logger.logWarn()
                emitEvent(LoadingStartedStep(transformationId, resultEvent.details))
            }
            is StartOnServer -> {
                LoggerHolder.logger.logWarn()
                emitEvent(ServerStartedStep(resultEvent.details, transformationId))
            }
            is AnalyticsEvent -> {
                LoggerHolder.logger.logWarn()
            }
            is InputImagePrepared -> {
                LoggerHolder.logger.logWarn()
                emitEvent(InputPreparedStep(transformationId, resultEvent))
                CoroutineLauncher.launch(
                    coroutineScope, null, null,
                    TransformationCallback(this, transformationId, resultEvent, null, 25),
                    3
                )
            }
            is Error -> {
                LoggerHolder.logger.logWarn()
                val cause = resultEvent.cause
                emitEvent(
                    ErrorStep(
                        transformationId,
                        resultEvent.cause,
                        resultEvent.code,
                        resultEvent.message,
                        resultEvent.details
                    )
                )
                CoroutineLauncher.launch(
                    coroutineScope, null, null,
                    TransformationCallback(this, transformationId, cause, null, 24),
                    3
                )
                // Unlike Complete, this removes the id without checking membership. A later
                // Complete for the same id then finds nothing and skips its callback.
                runningTransformationIds.remove(transformationId)
            }
            is Complete -> {
                LoggerHolder.logger.logWarn()
                emitEvent(
                    CompleteStep(
                        transformationId,
                        resultEvent.transformedImageUri,
                        resultEvent.serviceType,
                        resultEvent.originalImageUri,
                        resultEvent.secondaryMediaUri,
                        resultEvent.presetId,
                        resultEvent.themeId
                    )
                )
                // remove() is true only if the id was still in the set. A repeated Complete, or
                // one after Error, launches no second callback.
                if (runningTransformationIds.remove(transformationId)) {
                    CoroutineLauncher.launch(
                        coroutineScope, null, null,
                        TransformationCallback(this, transformationId, null, 23),
                        3
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun queueTransformation(manager: TransformationManager, request: TransformationRequest): String {
            val config = manager.devConfig
            // The caller observes this id, so it must be fixed before either branch starts work.
            val id = UUID.randomUUID().toString()
            LoggerHolder.logger.logWarn()

            // Consume one free transformation if any are left
            val prefs = manager.freeImageGenerationPreferences
            if (prefs.isFreeTransformationEnabled()) {
                val remaining = prefs.remainingFreeTransformations()
                // At zero nothing is written, so the counter never goes below zero. It drops when
                // the transformation is queued, not when it finishes.
                if (remaining > 0) {
                    val editor = (prefs.preferences as SharedPreferences).edit()
                    editor.putInt("KEY_FREE_TRANSFORMATION_REMAINING", remaining - 1)
                    // apply() updates the in-memory value at once and writes to disk in the
                    // background.
                    editor.apply()
                }
            }

            // A missing flag (null) takes the real service path.
            return if (config.getFlag(FeatureFlag.MOCK_TRANSFORMATION) == true) {
                val delayTime = config.getMockNetworkDuration()
                // Only the service gets the prefixed id. The caller always receives the plain
                // UUID, as in the real branch.
                val mockId = "mock_$id"
                LoggerHolder.logger.logWarn()
                CoroutineLauncher.launch(
                    manager.coroutineScope, null, null,
                    InjectableTransformationService(manager, id, delayTime, request, mockId, null),
                    3
                )
                id
            } else {
                TransformationServiceLauncher.start(manager.context, id, request, false, null)
                id
            }
        }
    }
}
