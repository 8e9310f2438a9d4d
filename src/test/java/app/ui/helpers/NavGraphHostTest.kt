package app.ui.helpers

import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.graphs.NavHostGraph
import app.navigation.DestinationSpec
import app.navigation.animated.AnimatedDestination
import app.navigation.registerComposeActivity
import app.navigation.routes.NavRoute
import app.navigation2.ScreenDestination
import component.AppComponents
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import screens.NavEntry

/**
 * The app's NavHost as NavHostBuilder builds it from a graph map: one nested graph per graph,
 * started at its start destination, with its screen, dialog and sheet entries; the first
 * commit's navigator (NavDestinationSender) reaches them through HomeLaunchLambda and NavigatorEventHandler, and the
 * route's encoded arguments arrive typed (null for the null marker).
 */
@RunWith(AndroidJUnit4::class)
class NavGraphHostTest {
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerComposeActivity()).around(composeRule)

    private val component = AppComponents.of(ApplicationProvider.getApplicationContext())

    /** An entry drawing one line of text for the entry it is shown for. */
    private class TextEntry(private val destination: NavRoute, private val text: (NavBackStackEntry) -> String) : NavEntry<Any> {
        override fun destination(): NavRoute = destination

        override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
            val content: @Composable () -> Unit = { Text(text(entry)) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
        }
    }

    private val screen = object : AnimatedDestination {
        override fun route() = "HostTestScreen"
    }

    private val graph = object : NavHostGraph {
        override fun startDestination() = screen
        override fun route() = "HostTestGraph"
    }

    private fun waitFor(text: String) = composeRule.waitUntil(5_000) {
        composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun graphMapEntriesRunInTheHostAndTheNavigatorsRequestsReachThem() {
        var ready = false
        // The dialog and the sheet sit in another nested graph than the screen the requests are sent from.
        val otherGraph = object : NavHostGraph {
            override fun startDestination() = DestinationSpec(7)
            override fun route() = "HostTestOtherGraph"
        }
        val otherEntries = setOf(
            TextEntry(DestinationSpec(7)) { "Colorize dialog" },
            TextEntry(ScreenDestination(1)) {
                val arguments = it.arguments!!
                "Boosts from ${arguments.getString("SOURCE_LOCATION")}, feature ${arguments.getString("SOURCE_FEATURE")}"
            },
        )
        composeRule.setContent {
            NavGraphHost(
                component.navDestinationSender, "HostTestGraph", { true }, { mapOf(graph to setOf(TextEntry(screen) { "Test screen" }), otherGraph to otherEntries) },
                { _, _ -> }, { ready = true }, false,
            )
        }
        waitFor("Test screen")
        assertTrue(ready)

        component.navDestinationSender.navigate("ColorizeDialogDestination") {}
        waitFor("Colorize dialog")

        component.navDestinationSender.navigate(ScreenDestination.purchaseBoostRoute("home tab", null, null, null)) {}
        waitFor("Boosts from home tab, feature null")
    }

    class SavedNameViewModel(val name: String?) : androidx.lifecycle.ViewModel()

    /** hiltViewModel() of a screen gets the view model the app's graph registers, over its own saved state. */
    @Test
    fun hiltViewModelsComeFromTheAppsGraph() {
        component.hiltViewModels[SavedNameViewModel::class.java] = { SavedNameViewModel(it.get<String>("name")) }
        androidx.test.core.app.ActivityScenario.launch(tap.photo.boost.restoration.MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val factory = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(
                    activity, androidx.lifecycle.SavedStateViewModelFactory(),
                )
                val extras = androidx.lifecycle.viewmodel.MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
                    set(androidx.lifecycle.DEFAULT_ARGS_KEY, android.os.Bundle().apply { putString("name", "from the route") })
                }
                val viewModel = androidx.lifecycle.ViewModelProvider.create(activity.viewModelStore, factory, extras)[SavedNameViewModel::class]
                org.junit.Assert.assertEquals("from the route", viewModel.name)
            }
        }
    }
}
