package app.ui.helpers

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.NavHostBuilder
import app.navigation.NavigatorEventHandler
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
    // The first commit's navigator (NavDestinationSender): its events go to NavigatorEventHandler.
    LaunchedEffect(navControllerHolder, component) {
        val handler = NavigatorEventHandler(navControllerHolder) { navigationDebugging() as Boolean }
        component.navDestinationSender.flow.collect { handler.handle(it) }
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
    val builder = remember(navController, graphs, animate, onReady) {
        val graphsBuilder = NavHostBuilder(navController, graphs, animate, onReady, 0)
        val build: NavGraphBuilder.() -> Unit = { graphsBuilder.invoke(this) }
        build
    }
    NavHost(
        navController = navController,
        startDestination = startRoute,
        enterTransition = { if (animate) fadeIn() else EnterTransition.None },
        exitTransition = { if (animate) fadeOut() else ExitTransition.None },
        builder = builder,
    )
    overlayNavigator.Sheet()
}
