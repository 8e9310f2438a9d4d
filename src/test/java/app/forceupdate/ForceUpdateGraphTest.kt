package app.forceupdate

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.animated.AnimatedDestination
import app.navigation.factory.PurchaseGraphFactory
import app.navigation.forceupdate.ForceUpdateGraph
import app.navigation.graphs.NavHostGraph
import app.navigation.registerComposeActivity
import app.navigation.routes.NavRoute
import app.navigation4.NavDestinationSender
import app.ui.helpers.NavGraphHost
import component.AppComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import screens.NavEntry

/** The forced update as StartupNavigation opens it: the first commit's ForceUpdateGraph on the app's NavHost, drawn by DestinationScreen kind 9. */
@RunWith(AndroidJUnit4::class)
class ForceUpdateGraphTest {
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerComposeActivity()).around(composeRule)

    private lateinit var nav: NavController

    /** The start screen below the forced update. */
    private val below = object : AnimatedDestination {
        override fun route() = "Below"
    }

    private inner class BelowEntry : NavEntry<Any> {
        override fun destination(): NavRoute = below

        override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
            nav = navController
        }
    }

    @Test
    fun forcedUpdateOpensTheStoreListing() {
        val component = AppComponents.of(ApplicationProvider.getApplicationContext())
        assertTrue(component.navGraphs[ForceUpdateGraph::class.java] is ForceUpdateGraph)
        val belowGraph = object : NavHostGraph {
            override fun startDestination() = below
            override fun route() = "BelowGraph"
        }
        val graphs = PurchaseGraphFactory(component.navGraphs, component.navGraphEntries).graph + (belowGraph to setOf(BelowEntry()))
        composeRule.setContent {
            NavGraphHost(NavDestinationSender(), "BelowGraph", { true }, { graphs }, { _, _ -> }, {}, false)
        }
        composeRule.waitForIdle()
        composeRule.runOnIdle { nav.navigate("ForceUpdateDestination") }
        composeRule.onNodeWithText("Update required").assertExists()

        composeRule.onNodeWithText("Update").performClick()
        val intent = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${composeRule.activity.packageName}", intent.dataString)
    }
}
