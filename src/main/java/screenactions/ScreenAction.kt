package screenactions

import app.enhance.ui.ScreenDestinationRenderer
import tap.photo.boost.restoration.R
import toasts.ErrorMessageSink

/**
 * The boosts explainer's answers to its rewarded ad (ToolActionTask kind 12), through the toaster its renderer
 * holds: [kind] 0, no ad was ready, says the ad could not be loaded; 1, the ad failed, says to try again.
 */
class ScreenAction(private val renderer: ScreenDestinationRenderer, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val toaster = renderer.directions as ErrorMessageSink
        if (kind == 0) toaster.show(R.string.error_ad_fetch) else toaster.show(R.string.error_occurred_try_again)
    }
}
