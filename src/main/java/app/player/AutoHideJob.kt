/*
 * If the controller is showing, this runs the reset callback, waits four seconds and then hides
 * the controller.
 */
package app.player

import kotlinx.coroutines.delay
import ui.compose.PlayerController

suspend fun autoHideJob(
    controller: PlayerController,
    resetState: (() -> Unit)?
) {
    if (controller.isShowing()) {
        resetState?.invoke()
        delay(4000)
        controller.hide()
    }
}
