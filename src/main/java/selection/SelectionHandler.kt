package selection

import intents.IntentHost

/**
 * A shown page's selection handed to a screen's view model (app.coroutines.DispatchingCollector kind 5):
 * the page's event goes to the view model as an intent (IntentHost.handleIntent, its event queue reports it).
 */
object SelectionHandler {
    @JvmStatic
    suspend fun select(host: IntentHost, intent: Any?) = host.handleIntent(intent)
}
