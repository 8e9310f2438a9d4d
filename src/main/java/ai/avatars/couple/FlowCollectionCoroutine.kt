package ai.avatars.couple

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.enhance.Complete
import app.enhance.CompleteEvent
import app.enhance.LoaderState
import app.enhance.Start
import app.enhance.StartLoading
import app.enhance.StartObject
import app.enhance.TransformError
import app.flow.sharing.collectLatest
import app.navigation.destinations.DestinationDescriptor
import effects.ErrorAcknowledged
import effects.LoadingStartedAction
import kotlinx.coroutines.launch
import util.NavigationUtils

// Reacts to enhancement events: UI effects, analytics, error navigation and generation start.
fun TalneRixViewModel.collectEvents() {
    viewModelScope.launch {
        enhancementEvenSource.events.collectLatest { event ->
            when (event) {
                is StartLoading -> eventChannel.send(LoadingStartedAction(event.loaderDurationMs))
                is LoaderState -> {
                    // The params are built for every loader state, even those that end up not
                    // logged.
                    val params = eventParams()
                    // Start is matched by type and StartObject by equality. Any other loader state
                    // logs nothing.
                    val eventName = when (event) {
                        is Start, StartObject -> "ai_avatars_start"
                        is Complete -> "ai_avatars_complete"
                        else -> null
                    }
                    if (eventName != null) {
                        analytics.logEvent(eventName, params)
                    }
                }
                is TransformError -> {
                    // Only a bad connection leads to the retry screen with title and message.
                    // Every other error just shows a toast.
                    if (event.isBadNetworkConnection) {
                        // Title and message string resource ids.
                        val context = directions.context
                        val title = context.getString(2131951814)
                        val message = context.getString(2131951811)
                        val route = DestinationDescriptor.retryRouteWithMessage(
                            directions.retryDestination,
                            title,
                            message,
                            9
                        )
                        NavigationUtils.navigate(directions.navController, route)
                    } else {
                        toaster.show(2131951815)
                    }
                    // Sent after either branch, so the UI is told the error was handled once
                    // navigation or the toast has run.
                    eventChannel.send(ErrorAcknowledged)
                }
                is CompleteEvent -> startGeneration(
                    event.transformationId,
                    Uri.fromFile(event.transformedFile),
                    event.extraImageId
                )
                else -> Unit
            }
        }
    }
}
