package app.evmeza

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.purchase.nav.rememberAppNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import component.AppComponents
import app.purchase.nav.appHostGraphs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** The redeem-code screen over the app's NavHost (the first commit's DestinationScreen kind 6 over EvmeZaViewModel), asking the web-purchase service (back-end stand-in). */
@RunWith(AndroidJUnit4::class)
class RedeemCodeGraphTest {
    private val registerActivity = app.purchase.nav.registerHostActivity()
    private val composeRule = createAndroidComposeRule<app.editor.ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    // The app's own graph, whose view models hiltViewModel() hands the screen.
    private val component: AppComponent = AppComponents.of(ApplicationProvider.getApplicationContext())
    private lateinit var navController: NavHostController

    @After
    fun stopBackend() = BackendStandIn.stop()

    private fun waitForText(text: String) = composeRule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun unknownCodeStaysUnpaidAndAWebBuyersCodeActivatesWebPremium() {
        // Only this test's ledger knows a web buyer.
        BackendStandIn.start(0).webPurchases = standin.backend.WebPurchaseLedger { if (it == "web-buyer-7") true to "weekly" else null }
        composeRule.setContent {
            navController = rememberAppNavController()
            NavHost(navController, startDestination = "Start") {
                composable("Start") {}
                appHostGraphs(navController, component)
            }
        }
        composeRule.runOnUiThread { navController.navigate("RedeemCodeDestination") }
        composeRule.onNodeWithText("Your code").performTextInput("nobody")
        composeRule.onNodeWithText("Redeem").performClick()
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() != null
        }
        assertEquals("This code could not be redeemed. Check it and try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(component.premiumStatus.isPremium())

        composeRule.onNodeWithText("nobody").performTextReplacement("web-buyer-7")
        composeRule.onNodeWithText("Redeem").performClick()
        waitForText("Done")
        composeRule.waitUntil(5_000) { component.premiumStatus.isPremium() }
        assertTrue(component.telteRelStore.premiumStateReadOnly.value.isPremium())
        composeRule.onNodeWithText("Done").performClick()
        composeRule.waitForIdle()
        assertEquals("Start", navController.currentDestination?.route)
    }
}
