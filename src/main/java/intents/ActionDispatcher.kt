package intents

import androidx.lifecycle.ViewModel

/** Hands an intent to the view model's handler (ComposeUtils.launchIntent). */
object ActionDispatcher {
    /**
     * Reports [intent] through [viewModel]'s handler, whose collector then handles it (for a processing
     * view model: logs the analytics event). A view model without a handler throws ClassCastException.
     */
    fun dispatch(viewModel: ViewModel, intent: Any?) {
        ((viewModel as IntentHost).handler() as EventQueue).report(intent)
    }
}
