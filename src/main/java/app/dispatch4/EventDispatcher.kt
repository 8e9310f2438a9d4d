package app.dispatch4

import aiimage.AiImageHost
import android.net.Uri
import app.ai.packwaiting.PackWaitingViewModel
import app.destinations.AppDestination
import app.transform.LoadingStarted
import app.transform.TransformComplete
import app.transform.TransformError
import kotlinx.coroutines.flow.FlowCollector
import navigation.navigateTo

/**
 * Flow collectors of the merged coroutine bodies, selected by [kind]:
 * 8, the pack waiting screen's events handed to the screen's callback [target];
 * 9, the pack's transformation results applied to PackWaitingViewModel [target]: loading while
 * it runs, the results screen when it is done, the error otherwise;
 * 11, an AI image generation's events handed to its view model [target];
 * 12 and 14, each value handed on to the collector [target].
 */
class EventDispatcher(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> (target as (Any?) -> Any?).invoke(value)
            9 -> {
                val viewModel = target as PackWaitingViewModel
                when (value) {
                    is LoadingStarted -> viewModel._isLoading.value = true
                    is TransformComplete -> {
                        viewModel._isLoading.value = false
                        // Every result of the pack, in order, as a JSON array (the gallery reads it so); a single-result run gives its one file.
                        val files = value.transformedFiles.ifEmpty { listOf(value.transformedFile) }
                        val uris = org.json.JSONArray(files.map { Uri.fromFile(it).toString() }).toString()
                        viewModel.aiImageDirections.navigator.navigateTo(AppDestination.packResultsRoute(uris))
                    }
                    is TransformError -> {
                        viewModel._isLoading.value = false
                        viewModel._error.value = value.throwable
                    }
                }
            }
            11 -> (target as AiImageHost).onGenerationEvent(value)
            12, 14 -> (target as FlowCollector<Any?>).emit(value)
            // The other kinds are written as their callers come into the build.
            else -> throw IllegalStateException("EventDispatcher kind $kind")
        }
    }
}
