package app.boost

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.content.model.HomeSectionEntity
import app.editor.ToolHostActivity
import app.purchase.nav.PURCHASE_GRAPH
import app.purchase.nav.registerHostActivity
import app.purchase.nav.startAppHost
import com.google.android.ump.ConsentInformation
import component.AppComponents
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * The boosts explainer on the app's nav host (the paywall graph's AppDestination 20: the first commit's
 * ScreenDestinationRenderer variant 8): each tool's cost from the stored content, the recharge from the back-end stand-in;
 * the boosts intro / recharge dialog (DestinationSpec 15: variant 7).
 */
@RunWith(AndroidJUnit4::class)
class BoostInfoGraphTest {
    private val registerActivity = registerHostActivity()
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val component = AppComponents.of(ApplicationProvider.getApplicationContext())
    private lateinit var navController: NavHostController

    @After
    fun stopBackend() = BackendStandIn.stop()

    private fun waitForText(text: String) = composeRule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun boostInfoShowsEachToolsCostAndAnUnpaidUserGetsNoRecharge() {
        val server = BackendStandIn.start(0)
        component.sharedPreferences.edit().putString("USER_ID_KEY", "user-7").commit()
        server.boosts.buy("user-7", "boosts_50", "pack-token-1")
        runBlocking {
            component.homeSectionDao.insert(HomeSectionEntity(1, "ai_avatars", "AI avatars", "pulid", "ai_avatars", "carousel", false, 5))
        }
        navController = startAppHost(composeRule, component, PURCHASE_GRAPH)
        composeRule.runOnUiThread { navController.navigate(app.destinations.AppDestination(20).route()) }
        waitForText("What are boosts?")
        waitForText("AI avatars")
        composeRule.onNodeWithText("5 boosts").assertExists()
        waitForText("Boosts recharge every day")
        // No recharge for an unpaid user: the server keeps the balance.
        composeRule.onNodeWithText("Recharge now").assertDoesNotExist()
        assertEquals(50, server.boosts.balance("user-7"))

        composeRule.onNodeWithText("Close").performClick()
        composeRule.waitForIdle()
        assertEquals(PURCHASE_GRAPH, navController.currentDestination?.parent?.route)
    }

    @Test
    fun theRechargeDialogIntroducesBoostsOnceThenAnAdRechargesAFreeUser() {
        val server = BackendStandIn.start(0)
        component.sharedPreferences.edit().putString("USER_ID_KEY", "user-8").commit()
        component.appContext.getSharedPreferences("ump_stand_in", 0).edit()
            .putInt("consent_status", ConsentInformation.ConsentStatus.NOT_REQUIRED).commit()
        navController = startAppHost(composeRule, component, PURCHASE_GRAPH)
        val open = { composeRule.runOnUiThread { navController.navigate("RechargeDialogDestination") } }
        open()
        // The first commit's intro body (BoostListContent): what boosts are and the boosts granted.
        waitForText("Introducing boosts")
        composeRule.onNodeWithText("0 boosts").assertExists()
        composeRule.onNodeWithText("Got it").performClick()
        composeRule.waitForIdle()
        assertEquals(PURCHASE_GRAPH, navController.currentDestination?.parent?.route)

        // Shown once: then nothing recharged since offers the free user's ad (the recharge info's 10).
        open()
        waitForText("Get 10 free boosts")
        composeRule.onNodeWithText("Watch ad").performClick()
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            component.boostBalanceManager.balance.value == 10
        }
        assertEquals(10, server.boosts.balance("user-8"))
        open()
        waitForText("+10 boosts")
    }

    @Test
    fun theExplainersWatchAnAdRechargesAFreeUserOnceTheRewardedAdIsDone() {
        // The get-boosts is the first commit's ToolActionTask kind 12: the rewarded ad, then the view model's recharge.
        val server = BackendStandIn.start(0)
        component.sharedPreferences.edit().putString("USER_ID_KEY", "user-9").commit()
        component.appContext.getSharedPreferences("ump_stand_in", 0).edit()
            .putInt("consent_status", ConsentInformation.ConsentStatus.NOT_REQUIRED).commit()
        navController = startAppHost(composeRule, component, PURCHASE_GRAPH)
        composeRule.runOnUiThread { navController.navigate(app.destinations.AppDestination(20).route()) }
        waitForText("Watch an ad")
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            component.rewardedAdManager.ad != null
        }
        composeRule.onNodeWithText("Watch an ad").performClick()
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            component.boostBalanceManager.balance.value == 10
        }
        assertEquals(10, server.boosts.balance("user-9"))
    }

    @Test
    fun theExplainersWatchAnAdWithNoAdReadySaysSoAndRechargesNothing() {
        val server = BackendStandIn.start(0)
        component.sharedPreferences.edit().putString("USER_ID_KEY", "user-10").commit()
        navController = startAppHost(composeRule, component, PURCHASE_GRAPH)
        composeRule.runOnUiThread { navController.navigate(app.destinations.AppDestination(20).route()) }
        waitForText("Watch an ad")
        // No rewarded or interstitial ad is ready (no ads consent here; none left from another test).
        component.rewardedAdManager.ad = null
        component.interstitialAdManager.interstitialAd = null
        composeRule.onNodeWithText("Watch an ad").performClick()
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
        }
        assertEquals("The ad could not be loaded. Please try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.boosts.balance("user-10"))
    }
}
