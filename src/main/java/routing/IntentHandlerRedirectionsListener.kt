package routing

import android.content.Intent
import androidx.navigation.NavBackStackEntry
import app.navigation3.NavigationChannel

/** Gives the route an intent leads to (a shared image, a web-purchase link, ...), or null. */
fun interface RedirectionHandler {
    fun routeFor(intent: Intent): String?
}

/**
 * Sends the app to where the launching intent, and every new intent, leads: the first handler
 * that knows the intent gives the route.
 */
class IntentHandlerRedirectionsListener(
    private val navigator: NavigationChannel,
    private val redirectionHandlers: List<RedirectionHandler>,
) {
    fun handleIntent(intent: Intent, currentEntry: NavBackStackEntry?) {
        val route = redirectionHandlers.firstNotNullOfOrNull { it.routeFor(intent) } ?: return
        if (currentEntry?.destination?.route == route) return
        navigator.navigate(route) { _: Any? -> }
    }

    /** The NavHost's new-intent listener. */
    fun onListenForRedirections(intent: Intent, currentEntry: NavBackStackEntry?) = handleIntent(intent, currentEntry)
}
