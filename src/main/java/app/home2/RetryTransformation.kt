package app.home2

import android.content.Context
import app.content.uris.sourceUri
import app.di.AppComponent
import app.home.compose.SuspendEffect
import app.loader.TransformationRequest
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService

/**
 * A failed generation of the Me tab tried again (its run [transformationId]): the same request
 * (service, photo, preset, prompt) goes to the transformation service again, as a regeneration.
 */
class RetryTransformation(private val context: Context, private val transformationId: String) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val component = (context.applicationContext as GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        val entity = component.savedContentRepository.getById(transformationId) ?: return
        val serviceType = entity.serviceType ?: return
        val request = TransformationRequest(
            serviceType = serviceType,
            image1Uri = entity.sourceUri(),
            isRegeneration = true,
            presetId = entity.presetId,
            themeId = entity.themeId,
            presetName = entity.presetName,
            presetThemeName = entity.presetThemeName,
            presetBoostCost = entity.presetBoostCost,
            customPrompt = entity.prompt?.takeIf { it.isNotEmpty() },
        )
        TransformationForegroundService.start(context, UUID.randomUUID().toString(), request, true, null)
    }
}
