package app.screeneffects

import android.content.Context
import android.net.Uri
import app.analytics.ProcessingViewModel
import app.colorize2.ColorizeViewModel
import app.colorize2.Completed
import app.coroutines.EnhancedImagesViewModel
import app.coroutines.EntryComposableProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tap.photo.boost.restoration.R
import ui.RestorationDirections

/**
 * The enhance result entry's screen-long effects (EntryComposableProvider kind 0), by [kind]:
 * 7 the colorize run's outcome (the colorize view model's events): a colorized photo opens the colorize tool on it
 * over the result image, a failure shows the entry's error toast;
 * 8 the result view model's one-time screen events (its uiEvent flow), collected while the screen is shown.
 */
class ScreenEffect(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                val colorizeViewModel = first as ColorizeViewModel
                val viewModel = second as EnhancedImagesViewModel
                val entry = third as EntryComposableProvider
                colorizeViewModel.events.collect { outcome ->
                    if (outcome is Completed) {
                        val current = viewModel.getResultImageUri()
                        (entry.directions as RestorationDirections).navigationChannel.navigate(
                            "ColorizeDestination/${Uri.encode(outcome.transformedImageUri.toString())}/${Uri.encode(current.toString())}",
                        )
                    } else {
                        entry.getErrorMessageSink().showError(R.string.editor_tool_failed)
                    }
                }
            }
            else -> {
                val viewModel = first as EnhancedImagesViewModel
                @Suppress("UNUSED_VARIABLE") val context = second as Context
                @Suppress("UNUSED_VARIABLE") val analytics = third as ProcessingViewModel
                viewModel.uiEvent.collect { }
            }
        }
    }
}
