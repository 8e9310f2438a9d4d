package app.ui.helpers

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.navigation4.NavDestinationSender

/**
 * The app's NavHost under the name the first commit's NavHostContent calls it by: the first commit's host,
 * UiHelpers.appNavHost, with the same seven values (the navigator, the start route, the debugging flag, the graphs,
 * the new-intent listener, the built callback, whether screens animate).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun NavGraphHost(
    navigator: NavDestinationSender,
    startRoute: String,
    navigationDebugging: () -> Any?,
    graphs: () -> Any?,
    onNewIntent: (Intent, NavBackStackEntry?) -> Unit,
    onReady: () -> Any?,
    animate: Boolean,
) = UiHelpers.appNavHost(
    navigator, startRoute, navigationDebugging as () -> Boolean, graphs, onNewIntent, onReady as () -> Unit, animate, currentComposer, 0,
)
