/*
 * Handles one navigation entry for the enhance screen, and `kind` chooses what it does. With kind
 * 0 it reads the "before" image uri from the arguments and resets the view model for a new run. It
 * then marks enhancing as running, enqueues an ENHANCE transformation for that uri and launches a
 * coroutine that observes the transformation's events. Any other kind only launches a
 * SuspendActionLambda on the view model's IO dispatcher, passing the "enhance_model_analytics"
 * string.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import app.actions.ActionCommand
import app.content.model.ServiceType
import app.coroutine.CoroutineLauncher
import app.dispatch.SuspendActionLambda
import app.loader.TransformationRequest
import app.ads.vungle.ResultDispatcher
import app.transform.TransformationManager
import app.util.AppUtils

/**
 * Implements `() -> Unit`, so callers run it like a plain lambda; the work happens when invoke is
 * called, not at construction.
 */
class EnhanceLaunchAction(val viewModel: EnhanceViewModel, val arguments: ActionCommand, val kind: Int) : () -> Unit {
    override fun invoke() {
        val model = viewModel
        when (kind) {
            0 -> {
                val entry = arguments
                // A missing "before" uri throws before any view model field is changed.
                val uri = AppUtils.getUriExtra(entry, "before") ?: throw IllegalArgumentException("EnhancedImagesNavEntryArguments beforeImageUri is null or empty")
                val location = AppUtils.getStringExtra(entry, "enhance_location_analytics")
                ResultDispatcher.logWarn()
                model.resetState()
                model.loadingStartTime = System.currentTimeMillis();
                model.lastSubtitle = "enhance"
                model.lastTitle = location
                model.originalImageUri = uri
                // The original and before uris start out as the same input image.
                model.beforeImageUri = uri
                // Mark the enhancement as running
                do {
                    // Retries until compareAndSet succeeds against the value just read, so the
                    // flag ends up true whatever it held before.
                    val current = model.isEnhancing.value
                } while (!model.isEnhancing.compareAndSet(current, true));
                // The premium handler's current id goes into the request.
                val status = model.premiumHandler.current()
                val request = TransformationRequest(
                    null, ServiceType.ENHANCE, uri, null, null,
                    false, false, null, null, null, null, null, null, null, null, null, true, null,
                    true, "boostformer", null,
                    null, status.id, 12976121
                )
                model.initialTransformationId = TransformationManager.enqueueTransformation(model.imageTransformationManager, request)
                ResultDispatcher.logWarn()
                val transformationId = model.initialTransformationId
                // If enqueueing returns null, no observer is launched and isEnhancing is left as
                // set above.
                if (transformationId != null) {
                    ResultDispatcher.logWarn()

                    val previousJob = model.enhanceCoroutineJob
                    // Cancelling the earlier observer first means only the job for this
                    // transformation id stays stored in enhanceCoroutineJob.
                    previousJob?.cancel(null)
                    model.enhanceCoroutineJob = CoroutineLauncher.launch(
                        model.viewModelScope,
                        null, null, ObserveTransformationEventsCoroutine(model, transformationId, null, 0), 3
                    )
                }
            }
            else -> {
                // This branch sets no state of its own and returns at once; the lambda's work runs
                // later on ioDispatcher.
                CoroutineLauncher.launch(model.viewModelScope, model.ioDispatcher, null, SuspendActionLambda(model, AppUtils.getStringExtra(arguments, "enhance_model_analytics"), null, 3), 2)
            }
        }
    }
}
