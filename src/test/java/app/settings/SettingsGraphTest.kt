package app.settings

import app.purchase.nav.registerHostActivity
import app.purchase.nav.startAppHost
import android.app.Application
import android.app.LocaleManager
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.editor.ToolHostActivity
import app.navigation.DestinationSpec
import app.recharge.ui.SettingsActionHandler
import appnav.AppNavigationHolder
import com.google.android.ump.ConsentInformation
import component.AppComponents
import nav.AppNavigator
import navigation.purchase.PurchaseSubscriptionNavGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Settings as home opens it on the app's nav host (the first commit's SettingsGraph, its entry the first commit's
 * ScreenNavEntry kind 0 drawing SettingsScreen over SettingsViewModel): each row does what it says.
 */
@RunWith(AndroidJUnit4::class)
class SettingsGraphTest {
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity()).around(composeRule)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = AppComponents.of(app)

    /** The remote value this test sets lives in the shared Remote Config stand-in: set it back. */
    @After
    fun clearRemoteValues() {
        component.firebaseRemoteConfig.setActiveValue("android_mixpanel_full_enabled", "")
    }

    private fun tapRow(text: String) {
        composeRule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        composeRule.onNodeWithText(text).performClick()
        composeRule.waitForIdle()
    }

    /** The intent a chooser that the last tap opened carries. */
    private fun chosenIntent(): Intent {
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        return started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun settingsFromHomeOpensLinksMailStoreLanguageAndPaywall() {
        component.firebaseRemoteConfig.setActiveValue("android_mixpanel_full_enabled", "true")
        val navController = startAppHost(composeRule, component, "HomeGraph")
        composeRule.onNodeWithText("Settings").performClick()
        composeRule.waitForIdle()
        assertEquals("SettingsScreenDestination", navController.currentDestination?.route)
        assertEquals("SettingsGraph", navController.currentDestination?.parent?.route)
        val events = (component.analytics as analytics2.AnalyticsLog).events
        assertTrue(synchronized(component.analytics) { events.any { it.first == "settings_screen" } })
        // A free user: the plan row shows the plan, and redeeming a code is offered.
        composeRule.onNodeWithText("Free").assertExists()
        composeRule.onNodeWithText("Redeem code").assertExists()

        tapRow("Privacy policy")
        assertEquals("https://photo-app.example/privacy-policy-zenrono", chosenIntent().dataString)
        tapRow("Terms of service")
        assertEquals("https://photo-app.example/terms-of-service-general", chosenIntent().dataString)

        tapRow("Contact us")
        val mail = chosenIntent()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.data!!.schemeSpecificPart.startsWith("support@photo-app.example?subject=Feedback&body="))

        // With full product analytics on, the data-sharing switch flips the user's choice and reports it.
        tapRow("Share usage data")
        // The choice is stored first and reported after: wait for the report.
        composeRule.waitUntil(5_000) { synchronized(component.analytics) { events.contains("recording_permission_answer" to mapOf<String, Any?>("allowed" to "yes")) } }
        assertTrue(component.sharedPreferences.getBoolean("mixpanel_collection_enabled", false))

        tapRow("Rate us")
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)

        // The language row offers the app's languages; a pick (the first commit's language choice, DispatchingLambda kind 10)
        // becomes the app's own locale.
        tapRow("App language")
        composeRule.onNodeWithText("English").performClick()
        composeRule.waitForIdle()
        assertEquals("en", app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        // and is stored where the pack wait's texts look for it
        assertEquals("en", app.getSharedPreferences("app_language_prefs", 0).getString("selected_language_code", null))
        // and the language row shows it
        composeRule.onNodeWithText("English").assertExists()

        // A free user's plan row opens the paywall from settings.
        tapRow("Plan")
        assertEquals("PurchaseSubscriptionDestination", navController.currentDestination?.route?.substringBefore('?'))
        assertEquals("settings", navController.currentBackStackEntry?.arguments?.getString("source_location"))
    }

    /** A free user whom the consent service asked for ads consent gets the ads privacy row (ConsentScreenLambda kind 0). */
    @Test
    fun aUserAskedForAdsConsentGetsTheAdsPrivacyRow() {
        app.getSharedPreferences("ump_stand_in", 0).edit().putInt("consent_status", ConsentInformation.ConsentStatus.REQUIRED).commit()
        startAppHost(composeRule, component, "HomeGraph")
        composeRule.onNodeWithText("Settings").performClick()
        composeRule.waitForIdle()
        composeRule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Ads privacy options"))
        composeRule.onNodeWithText("PRIVACY").assertExists()
    }

    /**
     * The settings action handler for a premium user: the plan row manages the subscription on Play (reported as
     * manage_subscription), the ads privacy row shows the consent form and consent then resolves, the language
     * row raises the screen's language flag.
     */
    @Test
    fun premiumPlanManagesSubscriptionAndAdsPrivacyShowsTheConsentForm() {
        val activity = composeRule.activity
        // A graph of its own: the consent of the app's graph is already settled by the host's start.
        val component = AppComponent(app)
        val viewModel = component.settingsViewModel()
        val showLanguageDialog = mutableStateOf<Any?>(false)
        val navigator = AppNavigator(NavHostController(activity), PurchaseSubscriptionNavGraph(), DestinationSpec(14))
        val handler = SettingsActionHandler(
            component.analytics, viewModel, activity, AppNavigationHolder(navigator), mutableStateOf(true), showLanguageDialog, 0,
        )

        handler(SettingsEntryAction.PLAN)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.google.com/store/account/subscriptions", started.dataString)
        assertTrue((component.analytics as analytics2.AnalyticsLog).events.any { it.first == "manage_subscription" })

        assertTrue(!viewModel.adsConsentManager.repository.isCompleted)
        handler(SettingsEntryAction.AdsConsent)
        assertTrue(viewModel.adsConsentManager.repository.isCompleted)

        handler(SettingsEntryAction.AppLanguage)
        assertEquals(true, showLanguageDialog.value)
    }
}
