/*
 * Runs the finish step of the brighten screen and reports progress and outcome as events on the
 * view model's channel.
 */
package app.brighten

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.work.ArgumentsHelper

class BrightenInitCoroutine(
    private val model: BrightenImageViewModel
) {

    suspend fun run() {
        model.eventChannel.send(FinishStarted)
        try {
            // An intensity of exactly zero leaves the image unchanged, so the original image URI
            // from the arguments is reported without any processing.
            if (model.intensityFlow.value == 0.0f) {
                // finish immediately
                // uri in arguments should present
                val uri = ArgumentsHelper.getUri(model.brightenImageArguments, "image")
                    ?: throw IllegalArgumentException(
                        "BrightenImageArgumentsViewModel imageUri should not be null"
                    )
                model.eventChannel.send(FinishSuccess(uri))
            } else {
                withContext(
                    model.ioDispatcher,
                    rq.i1_2(3, model, null) as suspend CoroutineScope.() -> Any?
                )
            }
        } catch (e: Throwable) {
            // Any failure, including a missing image URI, ends in FinishError and is not rethrown.
            model.eventChannel.send(FinishError)
        }
    }
}
