package app.enhance.ui

import android.content.Context
import app.enhance.callbacks.EnhanceAvailableHandler

/**
 * The action ScreenEventHandler kind 1 runs when the day's free enhances are not used up ([kind] 0): it hands
 * [enabled] to [callback], the enhance's start.
 */
class EnhanceAction(
    @JvmField val kind: Int,
    @JvmField val viewModel: EnhanceViewModel,
    @JvmField val context: Context,
    @JvmField val renderer: ScreenDestinationRenderer,
    @JvmField val callback: EnhanceAvailableHandler,
    @JvmField val enabled: Boolean,
) : () -> Unit {
    override fun invoke() {
        callback.onEnhanceAvailable(enabled)
    }
}
