package app.purchase.nav

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.navigation.appGraphs
import app.navigation.registerComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The paywall as the app's NavHost joins it: [appGraphs] over an [AppComponent] and the store stand-in. */
@RunWith(AndroidJUnit4::class)
class PurchaseGraphTest {
    private val registerActivity = registerComposeActivity()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val component = AppComponent(ApplicationProvider.getApplicationContext())
    private lateinit var navController: NavHostController

    @Test
    fun paywallBuyEndsUnpaidAndCloseGoesHome() {
        component.startBilling()
        composeRule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = PURCHASE_GRAPH) {
                appGraphs(navController, component)
                composable("HomeGraph") { Text("home") }
            }
        }
        composeRule.onNodeWithText("PRO").assertExists()
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText("Weekly $4.99")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Max").performClick()
        composeRule.onNodeWithText("MAX").assertExists()

        // The store answers the purchase unpaid: nothing becomes paid.
        composeRule.onNodeWithText("Start free trial").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(component.premiumStatus.isPremium())

        // The header's close button (the first clickable node) leaves the paywall for home.
        composeRule.onAllNodes(hasClickAction()).onFirst().performClick()
        composeRule.waitForIdle()
        assertEquals("HomeGraph", navController.currentDestination?.route)
        composeRule.onNode(hasText("home")).assertExists()
    }
}
