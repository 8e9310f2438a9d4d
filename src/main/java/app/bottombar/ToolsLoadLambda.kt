package app.bottombar

import app.ai.flow.ActionCollector
import app.bitmaps.EnhanceViewModel
import host.EventHost
import navigator.NavigatorHolder

/**
 * Collects the host's events with an [ActionCollector] bound to the view model and navigator.
 */
internal suspend fun toolsLoadLambda(
        events: EventHost,
        pendingState: EnhanceViewModel,
        navigator: NavigatorHolder,
) {
    // Suspends until the event flow completes or the calling coroutine is cancelled.
    events.eventFlow.collect(ActionCollector(19, pendingState, navigator))
}
