/*
 * Restores a stored generation task in the view model and resumes it. The task's start time,
 * prompt, regeneration flag and image are put back, and the loading-message rotator restarts with
 * the START estimate. The UI then gets a start event, and the repository resumes the stored
 * request. ApplyTransformationData wraps the call as a suspend () -> Unit.
 */
package app.mivovia.flow

import androidx.lifecycle.viewModelScope
import app.mivovia.data.MivoViaTask
import app.mivovia.estimate.DurationEstimateType
import app.mivovia.state.StartGenerationEvent
import kotlinx.coroutines.launch

internal suspend fun MivoViaViewModel.applyTransformationData(storedTransformationData: MivoViaTask) {
    isGenerating = true
    currentStartTimestamp = storedTransformationData.startTimestamp
    prompt = storedTransformationData.prompt
    hasPendingRequest = storedTransformationData.isRegeneration

    pendingImageState.value = storedTransformationData.imageUri

    val estimatedDurationMs = transformationRepository.getEstimatedDuration(DurationEstimateType.START)

    // Cancelling first keeps a single rotator writing resultState.
    pollingJob?.cancel()
    pollingJob = viewModelScope.launch {
        loadingMessageRotator(estimatedDurationMs)
    }

    // Passing the stored start time lets the countdown continue from the first start, not from
    // now.
    transformChannel.send(StartGenerationEvent(estimatedDurationMs, storedTransformationData.startTimestamp))

    transformationRepository.originalUri = storedTransformationData.imageUri
    transformationRepository.resumeTransformation(
        storedTransformationData.requestId,
        storedTransformationData.transformationId
    )
}

/** The stored task's run, as the generation that [viewModel] starts again (MivoViaTransformViewModel.startGeneration). */
class ApplyTransformationData(
    private val storedTransformationData: MivoViaTask,
    private val viewModel: MivoViaViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.applyTransformationData(storedTransformationData)
}
