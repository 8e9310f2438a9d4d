package app.ui.helpers

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation4.NavDestinationSender
import component.AppComponents
import navbinding.NavigatorBindingEffect
import navcontroller.NavControllerHolder
import navhost.NavHostContent
import redirections.RedirectionListener

/**
 * The app's NavHost: starts at [startRoute]; NavHostBuilder adds one nested graph per graph that
 * [graphs] gives (its dialog, screen and sheet entries) and then calls [onReady]. It performs the navigation requests sent through
 * [navigator], the app's NavDestinationSender (through NavigatorEventHandler), hands each new intent with the current entry to [onNewIntent] and draws the top
 * sheet over the screen. Screens animate only on devices of at least average performance.
 * Its steps are the first commit's host's (UiHelpers.appNavHost, out of the build), through the pieces that host names.
 */
@Composable
fun NavGraphHost(
    navigator: NavDestinationSender,
    startRoute: String,
    navigationDebugging: () -> Any?,
    graphs: () -> Any?,
    onNewIntent: (Intent, NavBackStackEntry?) -> Unit,
    onReady: () -> Any?,
    animate: Boolean,
) {
    val composer = currentComposer
    val context = LocalContext.current
    val component = remember(context) { AppComponents.of(context) }
    // The sheet navigator (OverlayNavigator under the sheet library's name) and the controller, saved as
    // rememberNavController saves it, with the sheet navigator added.
    val sheetState = s2.b2_2.c(3078, 6, composer)
    val sheetNavigator = remember { v2.e_2(sheetState) }
    val factory = remember(context) { e00.c_2(context, 4) }
    val saver = g8.k(28, a2.j_2(17), a2.u_2(context, 27))
    val navController = l3.j_2.f(arrayOf<ja.l0_2>(sheetNavigator), saver, factory, composer, 0, 4) as NavHostController
    navController.navigatorProvider.addNavigator(sheetNavigator)
    // The first commit's navigator (NavDestinationSender): bindNavigator's effect hands its requests to NavigatorEventHandler.
    val holder = NavControllerHolder(navController)
    LaunchedEffect(holder, NavigatorBindingEffect(component.navDestinationSender, holder, { navigationDebugging() as Boolean }, null, 3))
    // ScreenActionHandler kind 0 adds an IntentResultListener (each new intent with the current entry) to the
    // activity; its DisposableResult (kind 4) removes it.
    val activity = ev.c_2.j(context)
    DisposableEffect(activity, navController) { RedirectionListener(activity, onNewIntent, navController, 16).invoke(this) }
    // The sheet layout: the first commit's nav host body (SlotLambda case 2) under the top sheet, on a black scrim at 0.8.
    v2.g_2.a(
        sheetNavigator, null, false, xa0.b_2.e, 0f, 0L, 0L, v3.r_2.b(v3.r_2.b, 0.8f),
        i3.s_2.d(972381699, NavHostContent(navController, startRoute, graphs, animate) { onReady() }, composer), composer, 0,
    )
}
