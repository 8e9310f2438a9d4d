/*
 * Turns each repository StateEvent into view-model state, a saved task, analytics or a finish
 * call. Start and StartObject here are import aliases for StartLoading and LoaderState. A Start
 * begins local timing and the loading-message rotator. StartOnServer saves the run as a
 * MivoViaTask with its requestId and transformationId. LoaderState subtypes only dispatch
 * analytics, while TransformError and Complete go to the failure and success handlers.
 */
package app.mivovia.flow

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.mivovia.data.MivoViaTask
import app.mivovia.state.StartGenerationEvent
import app.analytics.events.analyticsEvent
import app.enhance.Complete
import app.enhance.CompleteEvent
import app.enhance.Start as ImageToVideoStart
import app.enhance.StartObject as ImageToVideoStartSignal
import app.enhance.StartLoading as Start
import app.enhance.LoaderState as StartObject
import app.enhance.StartOnServer
import app.enhance.StateEvent
import app.enhance.TransformError
import app.enhance.PollingStarted as VideoGenerationStart
import kotlinx.coroutines.launch

internal suspend fun MivoViaViewModel.handleGenerationEvent(
    mivoViaTransformationEvent: StateEvent
) {
    when (mivoViaTransformationEvent) {
        is Start -> {
            isGenerating = true
            // This timestamp feeds the countdown in remainingTimeUpdater, the saved task's
            // startTimestamp and time_to_generate.
            currentStartTimestamp =  System.currentTimeMillis()
            isRunningState.value = true

            val estimatedDurationMs = mivoViaTransformationEvent.loaderDurationMs

            // Cancelling first keeps a single rotator when a new run starts.
            pollingJob?.cancel()
            pollingJob = viewModelScope.launch {
                loadingMessageRotator(estimatedDurationMs)
            }

            transformChannel.send(StartGenerationEvent(mivoViaTransformationEvent.loaderDurationMs))
        }
        is StartOnServer -> {

            val requestId = mivoViaTransformationEvent.requestId

            isRunningState.value = false

            // With no start time recorded the task stores 0, and with no pending image it stores
            // Uri.EMPTY. hasPendingRequest is saved as isRegeneration.
            val transformationData = MivoViaTask(
                startTimestamp = currentStartTimestamp ?: 0,
                transformationId =  mivoViaTransformationEvent.transformationId,
                requestId = requestId,
                imageUri = pendingImageFlow.value ?: Uri.EMPTY,
                prompt = prompt,
                isRegeneration = hasPendingRequest
            )

            currentMivoViaPreferences.setMivoViaTransformationData(transformationData)
        }
        is StartObject -> {
            when(mivoViaTransformationEvent) {
                is ImageToVideoStart, ImageToVideoStartSignal -> {
                    analytics.dispatch(
                        analyticsEvent(
                            "image_to_video_start",
                            "source" to if(hasPendingRequest) "video_style_preview" else "home_thumbnail",
                            "regenerate" to hasPendingRequest,
                            "prompt_customized" to (prompt != null),
                        )
                    )
                }
                is VideoGenerationStart -> {
                    analytics.dispatch(
                        analyticsEvent(
                            "video_generation_start",
                            "source" to if(hasPendingRequest) "video_style_preview" else "home_thumbnail",
                            "regenerate" to hasPendingRequest,
                            "prompt_customized" to (prompt != null),
                        )
                    )
                }
                is CompleteEvent -> {
                    analytics.dispatch(
                        analyticsEvent(
                            "video_generation_complete",
                            "time_to_generate" to (currentStartTimestamp?.let { (System.currentTimeMillis() - it) / 1000 } ?: 0L),
                            "prompt_customized" to (prompt != null),
                        )
                    )
                }
                else -> {}
            }
        }
        is TransformError -> {
            handleTransformationFailure(
                exception = mivoViaTransformationEvent.throwable,
                cancelled = false
            )
        }
        is Complete -> {
            handleTransformationSuccess(
                href = mivoViaTransformationEvent.transformationId,
                videoUri = Uri.fromFile(mivoViaTransformationEvent.transformedFile)
            )
        }
    }
}
