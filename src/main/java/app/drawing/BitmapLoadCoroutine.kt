/*
 * Runs one of three loading steps chosen by mode. Mode 0 asks the view model to process its
 * preview. Mode 1 collects a flow built from intensityFlow into an EventDispatcher. Any other mode
 * produces a bitmap and publishes it to the view model's flows.
 */
package app.drawing

import android.graphics.Bitmap
import app.dispatch4.EventDispatcher
import app.photo.coroutines.FlowFactory
import oq.CoroutineLauncher

class BitmapLoadCoroutine(
    private val viewModel: SharpenViewModel,
    private val mode: Int
) {

    suspend fun load() {
        when (mode) {
            0 -> {
                viewModel.processPreview()
            }

            1 -> {
                FlowFactory.createFlow(viewModel.intensityFlow).collect(
                    EventDispatcher(viewModel, 4)
                )
            }

            else -> {
                val isLoading = viewModel.savingFlow
                val url = viewModel.defaultDispatcher
                
                // The PreviewCoroutine block runs under the view model's defaultDispatcher. A null
                // result ends the load without touching either flow.
                val bitmap = CoroutineLauncher.withContext(url, PreviewCoroutine(viewModel, null, 1)) as Bitmap?

                if (bitmap == null) {
                    return
                }

                viewModel.cartesianseriesFlow.setValue(null, bitmap)
                // savingFlow stays true through the delay below and returns to false after it, so
                // it is true for 600 ms on the first load and 400 ms afterwards.
                isLoading.setValue(null, true)

                // The first load waits longer than later ones
                val delayMillis = if (viewModel.isLoaded) 400L else 600L
                viewModel.isLoaded = true
                
                CoroutineLauncher.delay(delayMillis)
                isLoading.setValue(null, false)
            }
        }
    }
}
