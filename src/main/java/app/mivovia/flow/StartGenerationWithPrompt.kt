package app.mivovia.flow

import org.json.JSONObject
import tap.photo.boost.restoration.features.ai_video.data.model.MivoViaArgsModel

internal suspend fun MivoViaViewModel.retryGeneration() {
    // Without a pending image there is nothing to retry.
    val imageUri = pendingImageFlow.value ?: return

    // Cleared so a stale start time from the failed attempt is not reused.
    currentStartTimestamp = null

    // The stored task overrides the prompt and regeneration flag, but the request below still uses
    // the image read above.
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
