package app.bottombar

import W.X_2
import actions.OnEnabledAction
import backstack.DialogState
import app.bitmaps.EnhanceViewModel
import enhance.RetryAction
import host.EventHost
import util.AppUtils

/**
 * When a retry was requested, reads the retry action from the arguments and
 * either reselects the last tool or opens the current image.
 */
internal suspend fun retryRequestLambda(
        retryRequested: X_2<Any?>,
        directions: DialogState,
        onFinished: OnEnabledAction,
        viewModel: EnhanceViewModel,
        events: EventHost,
) {
    // Only an exact true triggers the retry; null or any other value does nothing.
    if (retryRequested.value == true) {
        val requestId = AppUtils.getArgumentValue(directions, "ArgumentsFromRetry_REQUEST_ID") as String?
        // An unknown value counts as no action
        val action = requestId?.let { runCatching { RetryAction.valueOf(it) }.getOrNull() }
        // Runs before the action, and also when no action is found.
        onFinished.run()
        when (action) {
            RetryAction.RESELECT_TOOL -> {
                val selectedTool = viewModel.selectedTool
                // Without a selected tool, reselecting does nothing.
                if (selectedTool != null) {
                    viewModel.onToolClick(selectedTool)
                }
            }
            RetryAction.SAVE_RESULT -> events.openUri(viewModel.currentUri())
            null -> {}
        }
    }
}
