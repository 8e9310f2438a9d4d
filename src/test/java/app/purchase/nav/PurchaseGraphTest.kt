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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The paywall as the app's NavHost joins it: [appGraphs] over an [AppComponent], no store. */
@RunWith(AndroidJUnit4::class)
class PurchaseGraphTest {
    private val registerActivity = registerComposeActivity()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val component = AppComponent(ApplicationProvider.getApplicationContext())
    private lateinit var navController: NavHostController

    @Test
    fun paywallBuyEndsUnpaidWithTheErrorMessageAndCloseGoesHome() {
        composeRule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = PURCHASE_GRAPH) {
                appGraphs(navController, component)
                composable("HomeGraph") { Text("home") }
            }
        }
        composeRule.onNodeWithText("PRO").assertExists()
        composeRule.onNodeWithText("Weekly -").assertExists()
        composeRule.onNodeWithText("Max").performClick()
        composeRule.onNodeWithText("MAX").assertExists()

        // No store answers: continuing shows the app's error message and nothing becomes paid.
        composeRule.onNodeWithText("Continue").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("An error occurred. Please try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(component.billingClientManager.isUnavailable())
        assertFalse(component.premiumStatus.isPremium())

        // The header's close button (the first clickable node) leaves the paywall for home.
        composeRule.onAllNodes(hasClickAction()).onFirst().performClick()
        composeRule.waitForIdle()
        assertEquals("HomeGraph", navController.currentDestination?.route)
        composeRule.onNode(hasText("home")).assertExists()
    }
}
