package app.photo.coroutines

import analytics.AnalyticsEvent
import app.analytics.ProcessingViewModel
import app.startup3.SuspendTask
import events.EventHost

/**
 * A view model's task: the processing view model's ([viewModel], [events]) logs each analytics event
 * that comes out of its handler's event stream, for as long as the view model lives.
 */
class TaskCoroutine(
    viewModel: ProcessingViewModel,
    continuation: Any?,
    events: EventHost,
) : SuspendTask({
    events.eventStream().collect { event ->
        if (event is AnalyticsEvent) viewModel.track(event)
    }
})
