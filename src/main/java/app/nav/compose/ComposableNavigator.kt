/*
 * Navigator registered as "composable" that pushes and pops entries with transitions and keeps a
 * Compose state flag of the last direction: navigate sets it false, popBackStack sets it true, and
 * ComposeLookupFunction reads it to pick pop transitions. markTransitionComplete settles an entry
 * once its animation ends.
 */
package app.nav.compose

import androidx.lifecycle.p_2
import app.dispatch.ComposeRuntime
import app.dispatch.ParcelableMutableState
import kotlin.collections.d1_2
import navigation.Destination
import navigation.MediaItem
import navigation.MediaSelectionTracker
import navigation.NavOptions
import navigation.NavigatorName

@NavigatorName("composable")
public class ComposableNavigator : MediaSelectionTracker() {

    public val isTransitionInProgress: ParcelableMutableState<Boolean> = ComposeRuntime.createState(false)

    override fun createDestination(): Destination {
        return ComposableDestination(this, CacheStore.content)
    }

    override fun navigate(
        entries: List<MediaItem>,
        navOptions: NavOptions?
    ) {
        entries.forEach { entry ->
            state().pushWithTransition(entry)
        }

        isTransitionInProgress.value = false
    }

    override fun popBackStack(
        popUpTo: MediaItem,
        savedState: Boolean
    ) {
        state().popWithTransition(popUpTo, savedState)

        // Set after the pop call returns, and while it is true ComposeLookupFunction prefers
        // pop-enter and pop-exit transitions.
        isTransitionInProgress.value = true
    }

    public fun markTransitionComplete(entry: MediaItem) {
        val state = state()
        val stateFlow = state.transitioningEntries
        val values = stateFlow.value as Set<MediaItem>
        val newSet = d1_2.f(values, entry)
        stateFlow.updateState(null, newSet)

        val visibleList = state.controller.backStackTracker
        // The transitioning set is updated before this check, so if this throws, that update stays
        // in place.
        if (visibleList.backStackEntries.contains(entry)) {
            val targetState = p_2.STARTED

            entry.moveToLifecycleState(targetState)
        } else {
            val message = "Cannot transition entry that is not in the back stack"
            throw IllegalStateException(message)
        }
    }
}
