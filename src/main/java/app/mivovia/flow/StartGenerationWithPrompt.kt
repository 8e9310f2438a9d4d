/*
 * Retries the last generation, doing nothing when there is no pending image. Otherwise it clears
 * the start time and restores the prompt, regeneration flag and image from any stored task. It
 * then has the repository generate from the image with the prompt. StartGenerationWithPrompt wraps
 * the prompt-based start as a suspend () -> Unit.
 */
package app.mivovia.flow

import org.json.JSONObject
import tap.photo.boost.restoration.features.ai_video.data.model.MivoViaArgsModel

internal suspend fun MivoViaViewModel.retryGeneration() {
    // The image is read before the stored task's image is set below, so the request uses this
    // value.
    val imageUri = pendingImageFlow.value ?: return

    currentStartTimestamp = null

    currentMivoViaPreferences.getCurrentMivoViaTask()?.let { transformationData ->
        prompt = transformationData.prompt
        hasPendingRequest = transformationData.isRegeneration

        pendingImageState.value = transformationData.imageUri
    }

    val promptObject = prompt?.let { JSONObject(moshi.adapter(MivoViaArgsModel::class.java).toJson(MivoViaArgsModel(it))) }

    transformationRepository.generateFromImage(
        image = imageUri,
        promptObject = promptObject
    )
}

/** Another video of the run [transformationId] with [prompt], as the generation that [viewModel] starts (MivoViaTransformViewModel.startGeneration). */
class StartGenerationWithPrompt(
    private val viewModel: MivoViaViewModel,
    private val prompt: String?,
    private val transformationId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.startGenerationWithPrompt(prompt, transformationId)
}
