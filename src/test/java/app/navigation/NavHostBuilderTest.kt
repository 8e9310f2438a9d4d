package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.graphs.NavHostGraph
import app.navigation.routes.NavRoute
import app.navigation2.ScreenDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import overlaynav.OverlayNavigator
import screens.NavEntry

/** NavHostBuilder's rules: each dialog's window by its index, sheets on the sheet navigator; the photo-access events. */
@RunWith(AndroidJUnit4::class)
class NavHostBuilderTest {
    private class Entry(private val destination: NavRoute) : NavEntry<Any> {
        override fun destination() = destination

        override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) = Unit
    }

    private fun build(vararg destinations: NavRoute): NavGraph {
        val provider = NavigatorProvider().apply {
            addNavigator(androidx.navigation.NavGraphNavigator(this))
            addNavigator(ComposeNavigator())
            addNavigator(DialogNavigator())
            addNavigator(OverlayNavigator())
        }
        val graph = object : NavHostGraph {
            override fun route() = "TestGraph"
            override fun startDestination() = destinations.first()
        }
        val root = NavGraphBuilder(provider, "TestGraph", "Root")
        var ready = false
        NavHostBuilder(NavController(ApplicationProvider.getApplicationContext()), { mapOf(graph to destinations.map(::Entry).toSet()) }, false, { ready = true }, 0)
            .invoke(root)
        assertTrue(ready)
        return root.build().findNode("TestGraph") as NavGraph
    }

    private fun NavGraph.properties(route: String): DialogProperties {
        val destination = findNode(route) as DialogNavigator.Destination
        return destination.javaClass.getMethod("getDialogProperties\$navigation_compose_release").invoke(destination) as DialogProperties
    }

    @Test
    fun dialogsGetTheirWindowByIndexAndSheetsGoOnTheSheetNavigator() {
        val graph = build(DestinationSpec(7), DestinationSpec(1), DestinationSpec(6), DestinationSpec(13), ScreenDestination(1))
        assertEquals("ColorizeDialogDestination", graph.startDestinationRoute)
        // The enhance dialog (1) and the boost-balance error (6) close on back and outside; others do not.
        assertTrue(graph.properties(DestinationSpec(1).route).dismissOnClickOutside)
        assertTrue(graph.properties(DestinationSpec(6).route).dismissOnBackPress)
        assertFalse(graph.properties(DestinationSpec(6).route).usePlatformDefaultWidth)
        assertFalse(graph.properties("PermissionDeniedDialogDestination").dismissOnBackPress)
        assertEquals("overlay", graph.findNode(ScreenDestination(1).route)!!.navigatorName)
    }

    @Test
    fun photoAccessResultsAreTrackedUnderTheirSourcesName() {
        val events = mutableListOf<String>()
        val tracker = object : analytics2.Analytics {
            override fun logEvent(name: String, params: Map<String, Any?>?) { events += name }
            override fun setProperty(value: String?, name: String) = Unit
        }
        var done = 0
        val handler = object : app.screens.PhotoPermissionHandler {}
        NavHostBuilder(handler, true, tracker) { ++done }.invoke(true)
        NavHostBuilder(handler, false, tracker) { ++done }.invoke(false)
        assertEquals(listOf("photo_access_allow", "user_photo_access_denied"), events)
        assertEquals(2, done)
    }
}
