package repository

import android.content.Context
import app.content.model.ContentType
import app.contrast.save.TransformationUploader
import app.loader.TransformationRequest
import boost.BoostRepository
import boostbalance.BoostBalanceUpdateScheduler
import loader.TransformationLoaderDurationManager
import media.TransformationMediaPreparer
import module.ContextModule
import prefs.PreferencesAccessor
import requests.RequestIdProvider
import retry.MaxAutoRetryRemoteValueProvider
import savedcontent.SavedContentRepository
import storage.PermanentTransformationFileSaver
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService
import transformationtype.TransformationType
import urlprovider.TransformationServiceBaseUrlProvider
import user.UserIdProvider

/**
 * Makes the uploader that runs one transformation of a service in the foreground service, with the
 * loader duration it starts from when none was measured yet.
 */
class TransformationRepositoryFactory(
    private val context: Context,
    private val transformationService: TransformationService,
    private val baseUrlProvider: TransformationServiceBaseUrlProvider,
    private val durationPreferences: PreferencesAccessor,
    private val mediaPreparer: TransformationMediaPreparer,
    private val fileSaver: PermanentTransformationFileSaver,
    private val requestIdProvider: RequestIdProvider,
    private val userIdProvider: UserIdProvider,
    private val maxAutoRetryRemoteValueProvider: MaxAutoRetryRemoteValueProvider,
    private val boostRepository: BoostRepository,
    private val boostBalanceUpdateScheduler: BoostBalanceUpdateScheduler,
    private val savedContentRepository: SavedContentRepository,
) {
    fun create(serviceName: String, isVideo: Boolean, fallbackDurationMs: Int): TransformationUploader {
        val durationManager = TransformationLoaderDurationManager(
            if (isVideo) TransformationType.AI_VIDEO else TransformationType.AI_AVATAR,
            durationPreferences,
            fallbackDurationMs,
        ).apply { transformationName = serviceName }
        return TransformationUploader(
            transformationService, serviceName, baseUrlProvider, durationManager, mediaPreparer, fileSaver,
            ContextModule(context, 4), requestIdProvider, userIdProvider, maxAutoRetryRemoteValueProvider, isVideo,
            boostRepository, boostBalanceUpdateScheduler, savedContentRepository,
        )
    }

    /**
     * The saved entry of a video run handed to the service without one, under its transformation id
     * (what the video managers, the upscale screens and the Me tab read): a copy of the input and the
     * request's cost. Null when the input can't be copied.
     */
    suspend fun saveVideoEntry(transformationId: String, request: TransformationRequest, fallbackDurationMs: Int): Long? {
        val input = fileSaver.saveMedia(request.image1Uri, "_1", "media1") ?: return null
        return savedContentRepository.saveContent(
            System.currentTimeMillis(), input, null, request.promptId, request.customPrompt, ContentType.VIDEO,
            request.presetId, request.themeId, request.serviceType, transformationId, request.requestId ?: transformationId,
            request.presetName, request.presetThemeName, request.presetBoostCost, fallbackDurationMs, request.isRegeneration,
        )
    }
}
