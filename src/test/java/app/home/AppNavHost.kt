package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import app.di.AppComponent
import app.purchase.nav.appHostGraphs
import app.navigation5.NavRequest
import app.navigation5.PopUpToRequest

/** The home graph's route on the app's nav host. */
const val HOME_GRAPH = "HomeGraph"

/** Home's destination route (DestinationConfig.HomeScreenDestination). */
val HOME_SCREEN_ROUTE: String get() = app.navigation.destination.DestinationConfig.HomeScreenDestination.route

/**
 * The app's nav host as MainActivity's NavGraphHost builds it, over a controller the test holds: the
 * graphs registered on the first-commit host (AppComponent.navGraphs), then the written graphs, with
 * the app's navigator's commands performed on [navController].
 */
@Composable
fun AppNavHost(
    navController: NavHostController, component: AppComponent, startRoute: String = HOME_GRAPH,
    extra: NavGraphBuilder.() -> Unit = {},
) {
    LaunchedEffect(navController) {
        component.navigator.flow.collect { command ->
            when (command) {
                is NavRequest -> navController.navigate(command.destination) {
                    @Suppress("UNCHECKED_CAST")
                    (command.builder as (NavOptionsBuilder) -> Any?)(this)
                }
                is PopUpToRequest -> navController.popBackStack(command.destination, inclusive = false)
            }
        }
    }
    val build: NavGraphBuilder.() -> Unit = remember(navController) {
        val builder: NavGraphBuilder.() -> Unit = {
            appHostGraphs(navController, component)
            extra()
        }
        builder
    }
    NavHost(navController = navController, startDestination = startRoute, builder = build)
    // The sheet destinations (photo examples, gender pick), drawn over the NavHost as NavGraphHost draws them.
    navController.navigatorProvider.getNavigator(overlaynav.OverlayNavigator::class.java).Sheet()
}
