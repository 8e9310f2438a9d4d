package app.navigation

import collectors.ActivityEventCollector
import tap.photo.boost.restoration.MainActivity

/**
 * Collects the view model's premium flow into the activity for as long as
 * the calling coroutine lives; it never returns normally.
 */
class CollectIntentFlowTask(private val activity: MainActivity) {

    suspend operator fun invoke(): Nothing {
        // Reading viewModelLazy.value creates the view model on first use; collect then suspends
        // until cancellation.
        activity.viewModelLazy.value.premiumFlow.collect(
            ActivityEventCollector(2, activity)
        )
    }
}
