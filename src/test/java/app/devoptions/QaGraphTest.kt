package app.devoptions

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.purchase.nav.rememberAppNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.purchase.nav.appHostGraphs
import app.navigation.registerComposeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import standin.backend.BackendStandIn

/** The QA graph ("QaGraph") on the app's NavHost, opened by its route (this build is a release build). */
@RunWith(AndroidJUnit4::class)
class QaGraphTest {
    private val registerActivity = registerComposeActivity()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val component = AppComponent(ApplicationProvider.getApplicationContext<Application>())
    private lateinit var navController: NavHostController

    @After
    fun stopBackEnd() = BackendStandIn.stop()

    private fun open(route: String) {
        composeRule.setContent {
            navController = rememberAppNavController()
            NavHost(navController, startDestination = route) { appHostGraphs(navController, component) }
        }
    }

    private fun tapRow(text: String) {
        composeRule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        composeRule.onNodeWithText(text).performClick()
        composeRule.waitForIdle()
    }

    @Test
    fun devOptionsStoreTheirSwitchesLoadTheMockJsonAndForcePremiumPassesNoPremiumCheck() {
        BackendStandIn.start(0)
        open("QaGraph")
        assertEquals("DevOptionsScreenDestination", navController.currentDestination?.route)
        composeRule.onNodeWithText("Developer options").assertExists()
        // No free generation granted: none left of the default limit of 5.
        composeRule.onNodeWithText("0 / 5").assertExists()

        // The stepper stores the mocked transformation's seconds (5 unless set).
        composeRule.onNodeWithText("+").performClick()
        composeRule.waitForIdle()
        assertEquals(6, component.sharedPreferences.getInt("DEV_CONFIG_MOCK_NETWORK_DURATION_SECONDS", 0))

        // Forcing premium stores the switch, and the premium check (store purchases only) still answers unpaid.
        tapRow("Force premium")
        assertTrue(component.sharedPreferences.getBoolean("DEV_CONFIG_FORCE_PREMIUM", false))
        assertFalse(component.premiumStatus.isPremium())

        // A debug value for a remote key is refused in a release build (the options handler, kind 11, throws).
        val handler = app.dispatch5.DispatchingFunction(navController, component.devOptionsViewModel(),
            app.camera.DestinationContent(directions.ScreenDirections(component.navigator, app.destinations.AppDestination(26))))
        val refused = assertThrows(IllegalStateException::class.java) {
            handler(app.devconfig.SetDebugRemoteValue("gpt_image_model", "variant_a"))
        }
        assertEquals("Debug values can't be set in release builds", refused.message)
        assertFalse(component.sharedPreferences.contains("debug_remote_value_gpt_image_model"))

        // Mock Main JSON: the home content comes from the document at the address typed in its field (sent on Done).
        tapRow("Mock Main JSON")
        composeRule.onNode(hasScrollToNodeAction()).performScrollToNode(hasSetTextAction())
        composeRule.onNode(hasSetTextAction()).performTextReplacement("https://content.example/test/main.json")
        composeRule.onNode(hasSetTextAction()).performImeAction()
        composeRule.waitForIdle()
        assertEquals("https://content.example/test/main.json", component.sharedPreferences.getString("DEV_CONFIG_MOCK_MAIN_JSON_URL", null))
        tapRow("Load JSON & Reload Home")
        composeRule.waitUntil(10_000) { runBlocking { !component.homeSectionDao.isEmpty() } }
        assertTrue(runBlocking { component.homeSectionDao.getAll() }.any { it.title == "Colorize" })

        // Clearing the main data empties the stored home content.
        tapRow("CLEAR_MAIN_DATA")
        composeRule.waitUntil(10_000) { runBlocking { component.homeSectionDao.isEmpty() } }
    }

    @Test
    fun analyticsEventsKeepNothingInThisReleaseBuild() {
        component.analyticsDispatcher.dispatchSimpleEvent("home_screen_shown")
        open("QaGraph")
        composeRule.runOnUiThread { navController.navigate("QAAnalyticsEventsDestination") }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Analytics events").assertExists()
        composeRule.onNodeWithText("No events logged").assertExists()
        assertTrue(component.analyticsDispatcher.pendingEvents.isEmpty())
    }

    /** Events a debug or QA build keeps: numbered rows (newest first, highest number) with their text; a tap copies one. */
    @Test
    fun keptEventsShowAsNumberedRowsAndATapCopiesOne() {
        component.analyticsDispatcher.pendingEvents += analytics.AnalyticsEvent("home_screen_shown", null, 0L)
        component.analyticsDispatcher.pendingEvents += analytics.AnalyticsEvent("settings_screen", mapOf("source" to "home"), 1_000L)
        open("QaGraph")
        composeRule.runOnUiThread { navController.navigate("QAAnalyticsEventsDestination") }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("2").assertExists()
        composeRule.onNodeWithText("1").assertExists()
        composeRule.onNodeWithText("home_screen_shown").assertExists()
        composeRule.onNodeWithText("settings_screen {source=home}").performClick()
        val clipboard = component.appContext.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals(component.analyticsDispatcher.pendingEvents[1].toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
