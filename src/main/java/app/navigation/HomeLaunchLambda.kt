package app.navigation

import kotlinx.coroutines.flow.collectLatest
import app.navigation4.NavDestinationSender
import app.navigation.NavControllerState as ObjectHolder

class HomeLaunchLambda(
    private val navigator: NavDestinationSender,
    private val sessionRecordFlow: ObjectHolder,
    private val onComplete: () -> Boolean,
) {
    /**
     * Suspends for as long as collectLatest does; onComplete is handed on, not called here.
     */
    suspend operator fun invoke() {
        navigator.flow.collectLatest(
            NavigatorEventHandler(sessionRecordFlow, onComplete)::handle
        )
    }
}
