package app.ui.helpers

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.rememberNavController
import app.actions.SlotLambda
import app.navigation.HomeLaunchLambda
import app.navigation.ScreenActionHandler
import app.navigation3.NavigationChannel
import component.AppComponents
import navcommand.NavigateCommand
import navcommand.PopUpToCommand
import overlaynav.OverlayNavigator

/**
 * The app's NavHost: starts at [startRoute]; NavHostBuilder adds one nested graph per graph that
 * [graphs] gives (its dialog, screen and sheet entries) and then calls [onReady]. It performs the navigation commands sent through
 * [navigator] and the app's NavDestinationSender (through NavigatorEventHandler), hands each new intent with the current entry to [onNewIntent] and draws the top
 * sheet over the screen. Screens animate only on devices of at least average performance.
 */
@Composable
fun NavGraphHost(
    navigator: NavigationChannel,
    startRoute: String,
    navigationDebugging: () -> Any?,
    graphs: () -> Any?,
    onNewIntent: (Intent, NavBackStackEntry?) -> Unit,
    onReady: () -> Any?,
    animate: Boolean,
) {
    val overlayNavigator = remember { OverlayNavigator() }
    val navController = rememberNavController(overlayNavigator)
    val context = LocalContext.current
    val component = remember(context) { AppComponents.of(context) }
    val navControllerHolder = remember { mutableStateOf<NavController?>(null) }
    navControllerHolder.value = navController
    // The first commit's navigator (NavDestinationSender): HomeLaunchLambda hands its events to NavigatorEventHandler.
    LaunchedEffect(navControllerHolder, component) {
        HomeLaunchLambda(component.navDestinationSender, navControllerHolder) { navigationDebugging() as Boolean }()
    }
    LaunchedEffect(navController, navigator) {
        navigator.commandFlow.collect { command ->
            when (command) {
                is NavigateCommand -> navController.navigate(command.destination) {
                    @Suppress("UNCHECKED_CAST")
                    (command.builder as (NavOptionsBuilder) -> Any?)(this)
                }
                is PopUpToCommand -> navController.popBackStack(command.destination, inclusive = false)
            }
        }
    }
    val activity = context as? ComponentActivity
    // The first commit's registration: ScreenActionHandler kind 0 adds an IntentResultListener (each new intent with the
    // current entry) to the activity; its DisposableResult (kind 4) removes it.
    DisposableEffect(activity, navController) {
        if (activity == null) onDispose { } else ScreenActionHandler(activity, onNewIntent, navController, 0).invoke(this) as DisposableEffectResult
    }
    // The first commit's nav host body (SlotLambda case 2): the NavHost at [startRoute] whose graphs NavHostBuilder
    // builds from [graphs], [animate] and [onReady].
    val host = remember(navController, startRoute, graphs, animate, onReady) { SlotLambda(navController, startRoute, graphs, animate, onReady, 2) }
    host.invoke(PaddingValues(0.dp), currentComposer, 0)
    overlayNavigator.Sheet()
}
