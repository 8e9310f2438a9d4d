/*
 * Turns each event from the view model's transformation repository into a reaction: a loading
 * effect, an analytics log, error handling, or the start of avatar generation. It runs as a
 * suspend function over the view model, so it shares that view model's channel, navigator,
 * analytics and toaster. Events of any kind not listed are ignored.
 */
package ai.avatars.couple

import android.net.Uri
import app.enhance.Complete
import app.enhance.CompleteEvent
import app.enhance.LoaderState
import app.enhance.Start
import app.enhance.StartLoading
import app.enhance.StartObject
import app.enhance.TransformError
import kotlinx.coroutines.flow.collectLatest
import app.navigation.DestinationSpec
import effects.ErrorAcknowledged
import effects.LoadingStartedAction
import kotlinx.coroutines.CoroutineScope
import util.NavigationUtils

// Reacts to enhancement events: UI effects, analytics, error navigation and generation start.
class FlowCollectionCoroutine(private val viewModel: TalneRixViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Through with, transformationRepository, resultChannel, analytics, toaster,
     * talneRixDirections and startGeneration all resolve on viewModel; the scope argument is not
     * used.
     */
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        // collectLatest cancels the handling of an event that is still suspended, for example in
        // resultChannel.send, as soon as a newer event arrives.
        transformationRepository.events.collectLatest { event ->
            when (event) {
                is StartLoading -> resultChannel.send(LoadingStartedAction(event.loaderDurationMs))
                is LoaderState -> {
                    // The params are built for every loader state, even one that ends up with no
                    // event name.
                    val params = buildEventParams()
                    val eventName = when (event) {
                        is Start, StartObject -> "ai_avatars_start"
                        is Complete -> "ai_avatars_complete"
                        else -> null
                    }
                    // Loader states other than start and complete are not logged.
                    if (eventName != null) {
                        analytics.logEvent(eventName, params)
                    }
                }
                is TransformError -> {
                    // A network failure opens a retry screen carrying a title and a message; any
                    // other failure only shows a toast.
                    if (event.networkConnectionError) {
                        // Title and message string resource ids.
                        val context = talneRixDirections.context
                        val title = context.getString(2131951814)
                        val message = context.getString(2131951811)
                        val route = DestinationSpec.buildRetryDestinationWithTitle(9, title, message)
                        NavigationUtils.navigate(talneRixDirections.navController, route)
                    } else {
                        toaster.show(2131951815)
                    }
                    // Both error paths end with this acknowledgement.
                    resultChannel.send(ErrorAcknowledged)
                }
                is Complete -> startGeneration(
                    event.transformationId,
                    Uri.fromFile(event.transformedFile),
                    event.extraImageId
                )
                else -> Unit
            }
        }
    }
}
