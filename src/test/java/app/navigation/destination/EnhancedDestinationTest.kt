package app.navigation.destination

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.NavHostBuilder
import app.navigation.graphs.NavHostGraph
import app.navigation.routes.NavRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import navigation.ScreenArguments
import screens.NavEntry

/** EnhancedDestination's routes as the nav host registers them: the result route its builder makes opens the result with its arguments. */
@RunWith(AndroidJUnit4::class)
class EnhancedDestinationTest {
    private class Entry(private val destination: NavRoute) : NavEntry<Any> {
        override fun destination() = destination

        override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) = Unit
    }

    @Test
    fun theResultRouteOpensTheResultWithTheUnmaskedArguments() {
        val nav = NavController(ApplicationProvider.getApplicationContext())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        val home = EnhancedDestination(19)
        val result = EnhancedDestination(3)
        val graph = object : NavHostGraph {
            override fun route() = "HomeGraph"
            override fun startDestination() = home
        }
        val root = NavGraphBuilder(nav.navigatorProvider, "HomeGraph", "Root")
        NavHostBuilder(nav, { mapOf(graph to setOf(Entry(home), Entry(result))) }, false, {}, 0).invoke(root)
        nav.graph = root.build()
        assertEquals(false, nav.currentBackStackEntry!!.arguments!!.getBoolean("isComingFromWalkThrough", true))

        // 0x120: no low-light flag and no show_filters.
        nav.navigate(
            EnhancedDestination.buildEnhancedImagesRoute(
                home, Uri.parse("content://media/1"), Uri.parse("file:///a b.png"), "t1", true, 2.5f, true, false, "m1", 0x120
            )
        )
        val entry = nav.currentBackStackEntry!!
        val args = entry.arguments!!
        assertEquals(result.route, entry.destination.route)
        assertEquals("file:///a b.png", args.getString("after"))
        assertEquals("t1", args.getString("id"))
        assertEquals(true, args.getBoolean("is_face_enhance_checked"))
        assertEquals("2.5", args.getString("bokeh_value"))
        // The screens read the encoded null back as absent.
        val read = ScreenArguments(SavedStateHandle(args.keySet().associateWith { args.getString(it) }))
        assertNull(read.raw("is_low_light_enabled"))
        assertEquals("true", args.getString("show_edit"))
        assertNull(read.raw("show_filters"))
        assertEquals("m1", args.getString("enhance_model_analytics"))
    }
}
