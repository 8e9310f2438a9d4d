/*
 * Navigator registered as "dialog". navigate pushes entries without a transition, while
 * popBackStack pops with one and then completes the transition of each entry after popUpTo in the
 * resulting back stack.
 */
package app.nav.compose

import dialog.DialogSettings
import kotlin.collections.CollectionsKt
import navigation.Destination
import navigation.MediaItem
import navigation.MediaSelectionTracker
import navigation.NavOptions
import navigation.NavigatorName

@NavigatorName("dialog")
public class DialogNavigator : MediaSelectionTracker() {

    public override fun createDestination(): Destination {
        // Each destination gets the shared ControlItem content as its host and a fresh
        // DialogSettings.
        val dialogHost = ControlItem.content
        val factory = DialogSettings(7)
        return DialogDestination(this, factory, dialogHost)
    }

    override fun navigate(
        entries: List<MediaItem>,
        navOptions: NavOptions?
    ) {
        entries.forEach { entry ->
            state().push(entry)
        }
    }

    override fun popBackStack(
        popUpTo: MediaItem,
        savedState: Boolean
    ) {
        state().popWithTransition(popUpTo, savedState)

        // Read after the pop, so the index is taken from the back stack as it stands afterward.
        val backStack = state().backStack.entries.value
        val index = CollectionsKt.i(backStack, popUpTo)

        // Every entry above the popped one finishes its transition
        state().backStack.entries.value.forEachIndexed { itemIndex, entry ->
            if (itemIndex > index) {
                state().completeTransition(entry)
            }
        }
    }
}
