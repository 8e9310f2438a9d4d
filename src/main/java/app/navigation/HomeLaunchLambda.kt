package app.navigation

import Va.c0_2
import app.navigation4.NavDestinationSender
import app.ui.misc.ObjectHolder

class HomeLaunchLambda(
    private val navigator: NavDestinationSender,
    private val sessionRecordFlow: ObjectHolder,
    private val onComplete: () -> Unit,
) {
    /**
     * Suspends for as long as c0_2.j does; onComplete is handed on, not called here.
     */
    suspend operator fun invoke() {
        c0_2.j(
            navigator.flow,
            NavigatorEventHandler(sessionRecordFlow, onComplete)
        )
    }
}
