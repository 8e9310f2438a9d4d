package app.purchase.nav

import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.editor.ToolHostActivity
import component.AppComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The paywall as the app's nav host holds it (the PurchaseNavGraph entries of the app's component), the first
 * commit's PurchaseViewModel and the store stand-in's products.
 */
@RunWith(AndroidJUnit4::class)
class PurchaseGraphTest {
    private val registerActivity = registerHostActivity()
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val component = AppComponents.of(ApplicationProvider.getApplicationContext())
    private lateinit var navController: NavHostController

    private fun start() {
        // Home's main-data fetch (the host holds home) reaches the back end, so it queues no retry worker
        standin.backend.BackendStandIn.start(0)
        component.startBilling()
        navController = startAppHost(composeRule, component, PURCHASE_GRAPH)
    }

    @org.junit.After
    fun stopBackend() = standin.backend.BackendStandIn.stop()

    private fun waitForText(text: String) = composeRule.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theDefaultDesignShowsPricesTrialAndSavingsAndABuyEndsUnpaid() {
        start()
        waitForText("Weekly $4.99")
        composeRule.onNodeWithText("3 days free").assertExists()
        // 1 - 39.99 / (4.99 * 52.1), truncated.
        composeRule.onNodeWithText("Save 84%").assertExists()

        composeRule.onNodeWithText("Yearly $39.99").performClick()
        composeRule.onNodeWithText("Continue").performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        // The purchase started for the yearly plan, and the store answered it unpaid.
        assertEquals("2025.01.13.all.year.price40.notrial.main", component.purchaseAnalyticsDataHolder.data?.productId)
        assertEquals("yearly", component.purchaseAnalyticsDataHolder.data?.period)
        assertFalse(component.loadingState.progress.value)
        assertFalse(component.premiumStatus.isPremium())

        waitForClose()
        composeRule.onNodeWithContentDescription("Close").performClick()
        composeRule.waitForIdle()
        assertEquals("HomeGraph", navController.currentDestination?.parent?.route)
        // The paywall left the back stack: Back from home does not bring it back.
        assertTrue(navController.currentBackStack.value.none { it.destination.route.orEmpty().startsWith("PurchaseSubscriptionDestination") })
    }

    @Test
    fun theDefaultDesignsShowcaseTurnsAPageEveryFiveSeconds() {
        start()
        // One page at a time (the first commit's PagerItemContent); its AutoScrollCoroutine turns it.
        waitForText("x4 quality: sharper results")
        composeRule.onNodeWithText("x5 speed: faster results").assertDoesNotExist()
        composeRule.waitUntil(5_000) {
            composeRule.mainClock.advanceTimeBy(500)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            composeRule.onAllNodes(hasText("x5 speed: faster results")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** The paywall's close shows 2.5 s after it opens (the first commit's showAfterDelay). */
    private fun waitForClose() = composeRule.waitUntil(5_000) {
        composeRule.mainClock.advanceTimeBy(500)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        composeRule.onAllNodes(hasContentDescription("Close")).fetchSemanticsNodes().isNotEmpty()
    }

    private val events get() = (component.analytics as analytics2.AnalyticsLog).events

    private fun leaveAds() = events.count { it.second?.values?.contains("LEAVE_PURCHASE_SCREEN") == true }

    private fun openPaywallAndClose(route: String) {
        composeRule.runOnUiThread { navController.navigate(route) }
        waitForText("Weekly $4.99")
        waitForClose()
        composeRule.onNodeWithContentDescription("Close").performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        composeRule.waitForIdle()
    }

    @Test
    fun theCloseGoesWhereThePaywallWasOpenedFromAndAFreeUserLeavingOverTheAppGetsTheAd() {
        start()
        waitForText("Weekly $4.99")
        // From the walkthrough: the photo-access rationale, and no ad.
        val adsBefore = leaveAds()
        openPaywallAndClose("PurchaseSubscriptionDestination?onOpenDirections=1")
        assertEquals("PhotosPermissionRationaleDestination", navController.currentDestination?.route?.substringBefore("?"))
        assertEquals("first_purchase_close", events.last { it.first.endsWith("_purchase_close") }.first)
        assertEquals(mapOf("paywall_design" to "premium_only_girl"), events.last { it.first == "first_purchase_screen" }.second)
        assertEquals(adsBefore, leaveAds())
        // Over a screen: back to it, with the rewarded ad of leaving the paywall.
        openPaywallAndClose("PurchaseSubscriptionDestination?onOpenDirections=3")
        assertEquals("PhotosPermissionRationaleDestination", navController.currentDestination?.route?.substringBefore("?"))
        assertEquals("inner_purchase_close", events.last { it.first.endsWith("_purchase_close") }.first)
        assertEquals("premium_only_girl", events.last { it.first == "inner_purchase_screen" }.second?.get("paywall_design"))
        assertTrue(leaveAds() > adsBefore)
        // A back route wins over the way it was opened.
        openPaywallAndClose("PurchaseSubscriptionDestination?onOpenDirections=3&backRoute=HomeGraph")
        assertEquals("HomeGraph", navController.currentDestination?.parent?.route)
    }

    @Test
    fun afterAPurchaseTryTheCloseShowsTheDeclineScreenOnce() {
        component.firebaseRemoteConfig.setActiveValue("android_show_purchase_decline_screen", "true")
        try {
            start()
            waitForText("Weekly $4.99")
            composeRule.onNodeWithText("Start free trial").performClick()
            composeRule.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(component.premiumStatus.isPremium())
            waitForClose()
            composeRule.onNodeWithContentDescription("Close").performClick()
            waitForText("Not sure yet?")
            assertEquals("PurchaseGraph", navController.currentDestination?.parent?.route)
            // The decline screen's close leaves the paywall.
            composeRule.onNodeWithText("Yearly $39.99").assertDoesNotExist()
            composeRule.onNodeWithContentDescription("Close").performClick()
            composeRule.waitForIdle()
            assertEquals("HomeGraph", navController.currentDestination?.parent?.route)
        } finally {
            component.firebaseRemoteConfig.setActiveValue("android_show_purchase_decline_screen", "")
        }
    }

    @Test
    fun theTrialSwitchTurnsTheTrialOffAndTheButtonToContinue() {
        start()
        waitForText("Start free trial")
        // The switch: SharedUtils.AnimatedToggleSwitch, restarted by the first commit's ToggleContent (kind 1).
        composeRule.onNode(isToggleable()).assertIsOn().performClick()
        waitForText("Continue")
        composeRule.onNode(isToggleable()).assertIsOff()
        composeRule.onNodeWithText("Start free trial").assertDoesNotExist()
    }

    @Test
    fun anotherRemoteValuePicksAnotherDesign() {
        component.firebaseRemoteConfig.setActiveValue("android_purchase_screen_variant", "Variant3")
        try {
            start()
            // The prices arrive once the store answers the product query.
            waitForText("3 days free, then $4.99 a week")
            composeRule.onNodeWithText("See all plans").performClick()
            waitForText("Save 84%")
            composeRule.onNodeWithText("Yearly $39.99").performClick()
            waitForText("Yearly $39.99")
            composeRule.onNodeWithText("Continue").assertExists()
        } finally {
            component.firebaseRemoteConfig.setActiveValue("android_purchase_screen_variant", "")
        }
    }

    @Test
    fun designBTitlesItsBenefits() {
        component.firebaseRemoteConfig.setActiveValue("android_purchase_screen_variant", "Variant2")
        try {
            start()
            // Design B keeps its plans expanded, so the first commit's PurchaseTextContent shows.
            waitForText("What you get")
            composeRule.onNodeWithText("Yearly $39.99").assertExists()
            // A benefit's row: SharedUtils.FeatureItem, restarted by the first commit's NavigationContent.
            composeRule.onNodeWithText("Everything in Pro: all Pro benefits included").assertExists()
        } finally {
            component.firebaseRemoteConfig.setActiveValue("android_purchase_screen_variant", "")
        }
    }

    @Test
    fun theDailyLimitPaywallOffersTheLimitDiscount() {
        start()
        composeRule.runOnUiThread { navController.navigate("PurchaseSubscriptionDestination?isDailyLimitScreen=true") }
        waitForText("Weekly $1.99")
        composeRule.onNodeWithText("Daily limit reached").assertExists()
        composeRule.onNodeWithText("3 days free").assertExists()
        composeRule.onNodeWithText("Start free trial").performClick()
        composeRule.waitForIdle()
        assertEquals("2025.04.08.week.price2.3d.limitdiscount", component.purchaseAnalyticsDataHolder.data?.productId)
        assertEquals(true, component.purchaseAnalyticsDataHolder.data?.isDailyLimitScreen)
    }

    @Test
    fun theRetryOfAFailedPurchaseBuysTheChosenPlanAgain() {
        start()
        waitForText("Weekly $4.99")
        assertEquals(null, component.purchaseAnalyticsDataHolder.data)
        // The purchase error's Retry hands its result back to the paywall (RetryClickedEffect).
        composeRule.runOnUiThread { navController.currentBackStackEntry!!.savedStateHandle["ArgumentsFromRetry_CLICKED_RETRY"] = true }
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2025.01.15.all.week.price5us.3d.main", component.purchaseAnalyticsDataHolder.data?.productId)
        assertEquals("payment_retry", events.last().first)
        assertEquals(null, navController.currentBackStackEntry!!.savedStateHandle.get<Boolean>("ArgumentsFromRetry_CLICKED_RETRY"))
        assertFalse(component.premiumStatus.isPremium())
    }

    @Test
    fun onceTheUserIsPremiumThePaywallPlaysItsAnimationAndCloses() {
        start()
        waitForText("Weekly $4.99")
        // The test's own call makes the user premium (web premium), as a finished purchase would.
        kotlinx.coroutines.runBlocking {
            component.telteRelStore.setTelteRel(
                "web-buyer", tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus(true, "weekly", "active", null), false,
            )
        }
        // The animation plays to its end, then the paywall's close leads where it was opened for (home).
        composeRule.waitUntil(10_000) {
            composeRule.mainClock.advanceTimeBy(500)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            navController.currentDestination?.parent?.route == "HomeGraph"
        }
        assertEquals("inner_purchase_close", events.last { it.first.endsWith("_purchase_close") }.first)
    }

    @Test
    fun aBuyersCloseAsksForSessionRecordingWhenTheRemoteValueSaysSoThenGoesHome() {
        component.firebaseRemoteConfig.setActiveValue("android_uxcam_premium_enabled", "true")
        try {
            start()
            waitForText("Weekly $4.99")
            val asked = mutableListOf<String?>()
            composeRule.runOnUiThread {
                navController.addOnDestinationChangedListener { _, d, args ->
                    if (d.route.orEmpty().startsWith("SessionRecordPermissionDestination")) asked += args?.getString("source")
                }
            }
            kotlinx.coroutines.runBlocking {
                component.telteRelStore.setTelteRel(
                    "web-buyer", tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus(true, "weekly", "active", null), false,
                )
            }
            // The close after the purchase animation (PurchaseCloseAction) asks, then its navigation home follows.
            composeRule.waitUntil(10_000) {
                composeRule.mainClock.advanceTimeBy(500)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
                navController.currentDestination?.parent?.route == "HomeGraph"
            }
            assertEquals(listOf("post_purchase"), asked)
        } finally {
            component.firebaseRemoteConfig.setActiveValue("android_uxcam_premium_enabled", "")
        }
    }
}
