/*
 * Runs one of two suspend jobs for a BrightenViewModel, chosen by kind. Kind 0 loads the source
 * bitmap on the view model's dispatcher and filters it through the filter use case. It then
 * publishes the result to previewImage and collects filterUpdates. Any other kind finishes the
 * edit, either by reporting the argument image Uri or by running an export block. Progress and
 * outcome go out through viewModel.events.
 */
package app.bitmap

import android.graphics.Bitmap
import androidx.lifecycle.n0_2
import app.args.ArgumentReader
import app.export.ExportBlock
import app.flow.FlowOperators
import app.loader.LoaderBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ApplyFilterCoroutine(val viewModel: BrightenViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val viewModel = this.viewModel
        when (kind) {
            0 -> {
                val events = viewModel.events
                // When the loader yields a null bitmap, the job sends LoadFailed and ends, so no
                // filtering is attempted.
                val loadedImage = withContext(viewModel.dispatcher, LoaderBlock(1, viewModel, null)) as Bitmap?
                if (loadedImage == null) {
                    events.send(LoadFailed)
                    return
                }
                // This must be stored before the filter block below, because that block reads
                // viewModel.originalImage.
                viewModel.originalImage = loadedImage
                events.send(Loading)
                val useCase = viewModel.filterUseCase
                val filteredImage = withContext(
                    useCase.e,
                    n0_2(viewModel.originalImage, useCase, null, 10)
                ) as Bitmap?
                if (filteredImage == null) {
                    // A null filter result ends the job without sending any event.
                    return
                }
                viewModel.filteredImage = filteredImage
                events.send(Loaded)
                viewModel.previewImage.value = viewModel.filteredImage
                FlowOperators.observe(viewModel.filterUpdates).collect(FilterCollector(viewModel, 0))
            }
            else -> {
                viewModel.events.send(Loading)
                try {
                    // An amount of zero keeps the original image
                    if (viewModel.adjustment.amount.value == 0.0f) {
                        val uri = ArgumentReader.uri(viewModel.arguments, "image")
                            ?: throw IllegalArgumentException("ValmerenImageArgumentsViewModel imageUri should not be null")
                        viewModel.events.send(FinishSuccess(uri))
                    } else {
                        withContext(viewModel.dispatcher, ExportBlock(6, viewModel, null))
                    }
                } catch (e: Throwable) {
                    viewModel.events.send(FinishFailed)
                }
            }
        }
    }
}
