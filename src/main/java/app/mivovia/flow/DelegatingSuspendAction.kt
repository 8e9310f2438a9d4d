/*
 * Launches suspend actions in viewModelScope and starts a generation from an existing
 * transformation. It marks the run as a regeneration and takes the pending image from the stored
 * task. RetryGeneration wraps retryGeneration as a suspend () -> Unit.
 */
package app.mivovia.flow

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tap.photo.boost.restoration.features.ai_video.data.model.MivoViaArgsModel

internal fun MivoViaViewModel.launchAction(action: suspend () -> Unit) {
    viewModelScope.launch {
        action()
    }
}

internal suspend fun MivoViaViewModel.startGenerationWithPrompt(
    prompt: String?,
    transformationId: String,
) {
    // Denied access sends true and returns before any state changes.
    if (!accessChecker.hasAccess()) {
        accessDeniedChannel.send(true)
        return
    }

    hasPendingRequest = true
    this.prompt = prompt

    pendingImageState.value = currentMivoViaPreferences.getCurrentMivoViaTask()?.imageUri
    // A null prompt sends no promptObject; otherwise moshi serializes the model and the result is
    // reparsed as a JSONObject.
    val promptObject = prompt?.let { JSONObject(moshi.adapter(MivoViaArgsModel::class.java).toJson(MivoViaArgsModel(it))) }

    transformationRepository.generateFromTransformation(transformationId = transformationId, promptObject = promptObject)
}

/** Another try of the last run (its image, the stored task's prompt), as the generation that [viewModel] starts (home's retry effect, StateWatchCoroutine). */
class RetryGeneration(
    private val viewModel: MivoViaViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.retryGeneration()
}
