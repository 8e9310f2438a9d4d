package app.purchase.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.di.AppComponent
import app.editor.ToolHostActivity
import app.navgraph.NavGraph
import app.navigation.NavHostBuilder
import app.navigation.animated.AnimatedDestination
import app.navigation.factory.PurchaseGraphFactory
import app.navigation.registerComposeActivity
import app.navigation.routes.NavRoute
import app.ui.helpers.NavGraphHost
import org.junit.rules.TestRule
import overlaynav.OverlayNavigator
import screens.NavEntry

/** The paywall graph's route (PurchaseNavGraph's), which StartupNavigation and the app's upsells open. */
const val PURCHASE_GRAPH = "PurchaseGraph"

/** Lets Robolectric start the [ToolHostActivity] (hiltViewModel() through the app's view models, as MainActivity). */
fun registerHostActivity(): TestRule = registerComposeActivity(ToolHostActivity::class.java)

/**
 * Draws the app's nav host as MainActivity does (NavGraphHost over the [component]'s navigator and its graphs) and
 * opens [route] in place of its first screen (over it, an empty "HostStart", when [overStart]; no [route]: on it); gives the
 * host's controller.
 */
fun startAppHost(rule: AndroidComposeTestRule<*, *>, component: AppComponent, route: String?, overStart: Boolean = false): NavHostController {
    var controller: NavHostController? = null
    val first = object : AnimatedDestination { override fun route() = "HostStart" }
    val entry = object : NavEntry<Any> {
        override fun destination(): NavRoute = first
        override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
            controller = navController as NavHostController
        }
    }
    val graph = object : NavGraph {
        override val startDestination: Any = first
        override val routeName = "HostStartGraph"
    }
    val graphs = PurchaseGraphFactory(component.navGraphs, component.navGraphEntries).graph + (graph to setOf(entry))
    rule.setContent { NavGraphHost(component.navigator, "HostStartGraph", { true }, { graphs }, { _, _ -> }, {}, false) }
    rule.waitForIdle()
    if (route != null) rule.runOnIdle { controller!!.navigate(route) { if (!overStart) popUpTo("HostStartGraph") { inclusive = true } } }
    rule.waitForIdle()
    return controller!!
}

/** A nav controller as the app's host makes it (with its sheet navigator), for a test's own NavHost. */
@Composable
fun rememberAppNavController(): NavHostController = rememberNavController(OverlayNavigator())

/** What the app's host (NavGraphHost) builds: the [component]'s registered graphs. */
fun NavGraphBuilder.appHostGraphs(navController: NavController, component: AppComponent) {
    NavHostBuilder(navController, { PurchaseGraphFactory(component.navGraphs, component.navGraphEntries).graph }, false, {}, 0).invoke(this)
}
