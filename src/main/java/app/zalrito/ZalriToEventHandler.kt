/*
 * Maps each repository state event onto the view model. Start and completion events go to
 * analytics under the anime style with the caller's source location. A loading event shows the
 * loader for its given duration, an error opens the limit dialog, and a finished result starts
 * loading the transformed file.
 */
package app.zalrito

import android.net.Uri
import app.enhance.CompleteEvent
import app.enhance.Complete
import app.enhance.Start
import app.enhance.StartLoading
import app.enhance.StartObject
import app.enhance.StateEvent
import app.enhance.TransformError
import app.loader.ShowLoader

internal class ZalriToEventHandler(
    private val viewModel: ZalriToViewModel,
) {

    suspend fun handle(event: StateEvent) {
        // Events that match no branch fall through to Unit and are dropped.
        when (event) {
            is Start, StartObject -> {
                // A null source location throws here, inside the observer's collecting coroutine.
                viewModel.analytics.dispatchEvent(
                    "ai_styles_start",
                    mapOf(
                        "style_name" to "anime",
                        "location" to (viewModel.zalriToArgumentsViewModel.sourceLocation ?: throw IllegalArgumentException("ZalriToArgumentsViewModel sourceLocation should not be null"))
                    )
                )
            }
            is StartLoading -> {
                viewModel.eventChannel.send(
                    ShowLoader(
                        loaderDurationMs = event.loaderDurationMs
                    )
                )
            }
            is CompleteEvent -> {
                viewModel.analytics.dispatchEvent(
                    "ai_styles_complete",
                    mapOf(
                        "style_name" to "anime",
                        "location" to (viewModel.zalriToArgumentsViewModel.sourceLocation ?: throw IllegalArgumentException("ZalriToArgumentsViewModel sourceLocation should not be null"))
                    )
                )
            }
            is TransformError -> {
                // The flag chooses the connection-error dialog text over the default dialog.
                viewModel.showLimitDialog(event.networkConnectionError)
            }
            is Complete -> {
                // The transformation id is kept as the style name, and the result file is passed
                // as a file Uri to be saved and loaded.
                viewModel.startTransformation(
                    styleName = event.transformationId,
                    uri = Uri.fromFile(event.transformedFile)
                )
            }
            else -> Unit
        }
    }
}
