/*
 * Suspends while the save view model's event stream is collected, passing each event to a
 * collector built from the navigator, the back-stack arguments and the dialog-visibility flag.
 */
package app.bottombar

import W.X_2
import ai.avatars.screen.DispatchingCollector
import app.navargs.BackStackEntryExportArguments
import navigator.NavigatorHolder
import app.gallery.SaveViewModel

/**
 * Collects the save view model's event stream with a [DispatchingCollector].
 */
internal suspend fun showDialogLambda(
        viewModel: SaveViewModel,
        navigator: NavigatorHolder,
        directions: BackStackEntryExportArguments,
        dialogVisible: X_2<Any?>,
) {
    viewModel.eventStream.collect(DispatchingCollector(navigator, directions, dialogVisible, 8))
}
