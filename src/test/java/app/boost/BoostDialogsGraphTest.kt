package app.boost

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contrast.save.Complete
import app.contrast.save.Error
import app.editor.ToolHostActivity
import app.purchase.nav.registerHostActivity
import app.purchase.nav.startAppHost
import component.AppComponents
import app.loader.TransformationRequest
import com.google.android.ump.ConsentInformation
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servicetype.TransformationServiceType
import standin.backend.BackendStandIn
import standin.backend.VideoOps

/**
 * The boost dialogs over the app's NavHost, against the back-end stand-in: the balance error of a generation that
 * costs more than the balance leads to the boost packs (the store stand-in
 * answers a purchase unpaid, so nothing is bought); their explainer gives a free user the daily recharge for an ad,
 * and a run paid in boosts lowers the balance the app shows (one it can't pay is refused).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h760dp")
class BoostDialogsGraphTest {
    private val registerActivity = registerHostActivity()
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val component = AppComponents.of(ApplicationProvider.getApplicationContext())
    private lateinit var navController: NavHostController

    @After
    fun stopBackend() = BackendStandIn.stop()

    private fun waitForBalance(boosts: Int) = composeRule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        component.boostBalanceManager.balance.value == boosts
    }

    private fun waitForText(text: String) = composeRule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun start(route: String) {
        navController = startAppHost(composeRule, component, route)
    }

    @Test
    fun aShortBalanceLeadsToThePacksWhereAnAdRechargesWhatASpentBoostLowers() {
        val server = BackendStandIn.start(0)
        component.sharedPreferences.edit().putString("USER_ID_KEY", "user-9").commit()
        // The ads consent the app asks for at its start: none is required here.
        component.appContext.getSharedPreferences("ump_stand_in", 0).edit()
            .putInt("consent_status", ConsentInformation.ConsentStatus.NOT_REQUIRED).commit()
        start(app.navigation.DestinationSpec.boostBalanceErrorRoute(5, "ai_image", "a castle at dawn", "AiGeneration"))
        waitForText("This needs 5 boosts. You have 0.")
        // The balance error sits in the first commit's BoostBalanceErrorDialogGraph on the nav host.
        assertEquals("BoostBalanceErrorDialogGraph", navController.currentBackStackEntry?.destination?.parent?.route)

        composeRule.onNodeWithText("Buy boosts").performClick()
        waitForText("Get more boosts")
        composeRule.onNodeWithText("60").assertExists()
        // The packs' prices are the store's (boost view model's load, once the store is ready).
        waitForText("$2.99")
        // The store answers the purchase unpaid: buying a pack adds nothing.
        composeRule.onNodeWithText("20").performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, server.boosts.balance("user-9"))

        composeRule.onNodeWithText("How do boosts work?").performClick()
        waitForText("Watch an ad to get 10 boosts now")
        composeRule.onNodeWithText("Watch an ad").performClick()
        // The explainer (ScreenDestinationRenderer variant 8) shows no balance: the app's balance is read again.
        waitForBalance(10)
        assertEquals(10, server.boosts.balance("user-9"))
        // The recharge is used up for today: the recharge info read after it offers no ad.
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.onAllNodes(hasText("Watch an ad")).fetchSemanticsNodes().isEmpty()
        }

        // An upscale of 5 chunks is a run paid in boosts: the stand-in takes 5 and the app reads the balance again.
        assertTrue(upscale(5) is Complete)
        waitForBalance(5)
        assertEquals(5, server.boosts.balance("user-9"))
        // One that costs more than is left is refused and takes nothing.
        assertTrue(upscale(6) is Error)
        assertEquals(5, server.boosts.balance("user-9"))
        waitForBalance(5)
    }

    @Test
    fun aDeliveredPackClosesThePacksAndLeavesHomeItsConfetti() {
        val server = BackendStandIn.start(0)
        component.sharedPreferences.edit().putString("USER_ID_KEY", "user-5").commit()
        composeRule.setContent {
            navController = app.purchase.nav.rememberAppNavController()
            app.home.AppNavHost(navController, component)
        }
        composeRule.waitUntil(10_000) { navController.currentBackStackEntry?.destination?.route == app.home.HOME_SCREEN_ROUTE }
        val home = navController.currentBackStackEntry!!
        val confetti = mutableListOf<Boolean>()
        val watch = kotlinx.coroutines.CoroutineScope(Dispatchers.Main.immediate).launch {
            home.savedStateHandle.getStateFlow("SHOW_CONFETTI_ANIMATION", false).collect { confetti += it }
        }
        composeRule.runOnUiThread { navController.navigate(app.navigation2.ScreenDestination.purchaseBoostRoute("home", null, null, null)) }
        waitForText("$2.99")
        composeRule.onNodeWithText("20").performClick()
        composeRule.waitForIdle()
        // The store stand-in answers unpaid; the pack is delivered by the back end here, and the app reads the balance again.
        server.boosts.buy("user-5", "boosts_20", "token-1")
        runBlocking { component.boostRepository.refreshBalance() }
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            navController.currentBackStackEntry == home && true in confetti
        }
        watch.cancel()
    }

    @Test
    fun theBalanceErrorLogsWhatItWasOpenedForAndAMissingThemeAsEmpty() {
        BackendStandIn.start(0)
        start(app.navigation.DestinationSpec.boostBalanceErrorRoute(3, "ai_avatars", null, "Portrait"))
        waitForText("This needs 3 boosts. You have 0.")
        val logged = synchronized(component.analytics) { (component.analytics as analytics2.AnalyticsLog).events.toList() }
        val expected = "boost_balance_error" to mapOf<String, Any?>("source_feature" to "ai_avatars", "source_theme" to "", "source_name" to "Portrait")
        assertTrue(logged.toString(), expected in logged)
    }

    /** Runs a video upscale of [chunks] through the app's transformation uploader (the foreground service's run) to its end. */
    private fun upscale(chunks: Int) = runBlocking {
        val clip = File(component.appContext.cacheDir, "clip.mp4").also { VideoOps.placeholderClip("clip", it) }
        val uploader = component.transformationRepositoryFactory.create("video-upscaler", true, 5500)
        val events = mutableListOf<Any>()
        val collector = launch(Dispatchers.IO) {
            uploader.coroutineScope.collect { events += it; if (it is Complete || it is Error) throw CancellationException() }
        }
        launch(Dispatchers.IO) {
            uploader.startTransformation(TransformationRequest(serviceType = TransformationServiceType.VIDEO_UPSCALE, image1Uri = Uri.fromFile(clip), chunks = chunks))
        }
        collector.join()
        events.last()
    }

    @Test
    fun aFreeUsersAiVideoCreateOpensTheUpgradeDialogNotTheGenerator() {
        BackendStandIn.start(0)
        // Home sends its navigation through the app's navigator: a host that performs its commands.
        composeRule.setContent {
            navController = app.purchase.nav.rememberAppNavController()
            app.home.AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("AI Video").performClick()
        // The AI video tab's create button (the generator) is gated for a free user.
        composeRule.onNodeWithText("Create").performClick()
        waitForText("Upgrade to")
        assertEquals(app.navigation.DestinationSpec(5).route, navController.currentDestination?.route)
        assertEquals(false, navController.currentBackStackEntry?.arguments?.getBoolean("IS_FROM_IMAGE"))
        assertEquals(app.home.HOME_SCREEN_ROUTE, navController.previousBackStackEntry?.destination?.route)
    }

    @Test
    fun theUpgradeToMaxShowsAFreeUserTheMaxPlansPricesAndEndsUnpaid() {
        start(app.navigation.DestinationSpec(5).upgradeTierRoute(isFromImage = true))
        // BillingPlanSetup switched the paywall's view model of a free user to the max plans.
        waitForText("\$9.99, cancel anytime")
        composeRule.onNodeWithText("Yearly").performClick()
        waitForText("\$79.99, cancel anytime")
        composeRule.onNodeWithText("Upgrade").performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(component.premiumStatus.isPremium())
        // The purchase went through the paywall's view model: the yearly max plan's analytics data.
        assertEquals("2025.04.02.all.year.price80.notrial.main", component.purchaseAnalyticsDataHolder.data?.productId)
        // The terms and the privacy policy open in a browser the user picks.
        for ((link, page) in listOf("Terms of use" to "/terms-of-service-general", "Privacy policy" to "/privacy-policy-zenrono")) {
            composeRule.onNodeWithText(link).performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
            composeRule.waitForIdle()
            val chooser = shadowOf(composeRule.activity).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val view = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
            assertEquals(android.content.Intent.ACTION_VIEW, view.action)
            assertTrue(view.data.toString(), view.data.toString().endsWith(page))
        }
    }
}
