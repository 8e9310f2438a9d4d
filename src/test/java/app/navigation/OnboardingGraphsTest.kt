package app.navigation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.purchase.nav.rememberAppNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import component.AppComponents
import app.purchase.nav.appHostGraphs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The onboarding dialogs as the app's NavHost joins them: the component's graphs on the first commit's host, over an [AppComponent]. */
@RunWith(AndroidJUnit4::class)
class OnboardingGraphsTest {
    private val registerActivity = app.purchase.nav.registerHostActivity()
    // hiltViewModel() (the merged entry's dialogs) needs the activity component that MainActivity has.
    private val composeRule = createAndroidComposeRule<app.editor.ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val component = AppComponents.of(ApplicationProvider.getApplicationContext())
    private lateinit var navController: NavHostController

    private fun start(startDestination: String) {
        composeRule.setContent {
            navController = rememberAppNavController()
            NavHost(navController, startDestination = startDestination) { appHostGraphs(navController, component) }
        }
    }

    private fun tap(text: String) {
        composeRule.onNodeWithText(text).performClick()
        composeRule.waitForIdle()
    }

    @Test
    fun consentAndDeniedDialogsOpenByRouteThroughTheMergedEntry() {
        start("PermissionsRationaleGraph")
        composeRule.runOnIdle { navController.navigate("PermissionDeniedDialogDestination") }
        composeRule.waitForIdle()
        tap("Open settings")
        val started = shadowOf(composeRule.activity.application).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        composeRule.onNodeWithText("Photo access denied").assertDoesNotExist()

        composeRule.runOnIdle { navController.navigate("SessionRecordPermissionDestination/home") }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Help us improve the app").assertExists()
        tap("Cancel")
        assertTrue(component.reviewPreferences.preferences.getBoolean("IS_KEY_SESSION_RECORD_PERMISSION_ASKED", false))
        assertFalse(component.reviewPreferences.preferences.getBoolean("KEY_SESSION_RECORD_PERMISSION", true))
        assertEquals(
            "PhotosPermissionRationaleDestination?isComingFromWalkThrough={isComingFromWalkThrough}",
            navController.currentDestination?.route,
        )
    }

    /** Home's start asks for session recording (in the path form home navigates by) while the remote switch is on. */
    @Test
    fun homeAsksForSessionRecordingWhileTheRemoteSwitchIsOn() {
        component.firebaseRemoteConfig.setActiveValue("android_uxcam_enabled", "true")
        try {
            app.purchase.nav.startAppHost(composeRule, component, "HomeGraph")
            composeRule.waitForIdle()
            composeRule.onNodeWithText("Help us improve the app").assertExists()
            // Home's start fetches the main data; with no back end the fetch fails and queues MainRepositoryWorker.
            // Wait for that here: ending later, it would start WorkManager between tests (no process name) and fail the next one.
            val work = androidx.work.WorkManager.getInstance(composeRule.activity)
            composeRule.waitUntil(10_000) { work.getWorkInfosForUniqueWork("MainRepositoryWorker").get().isNotEmpty() }
        } finally {
            component.firebaseRemoteConfig.setActiveValue("android_uxcam_enabled", "")
        }
    }

    /**
     * The merged renderer's paywall (variant 2): its first-run close (onOpenDirections 1) opens the session-recording ask
     * by PermissionDestination(1)'s query route while the remote session settings turn recording on.
     */
    @Test
    fun theFirstPaywallCloseAsksForSessionRecordingWhileTheRemoteSettingsTurnItOn() {
        val key = app.session2.SessionRecordingSettings.KEY
        component.firebaseRemoteConfig.setActiveValue(
            key, """{"enabled":true,"recordSessionsPercent":100,"wifiOnly":false,"sessions":1,"recordOnboarding":true}""",
        )
        try {
            val nav = app.purchase.nav.startAppHost(composeRule, component, "PurchaseSubscriptionDestination?onOpenDirections=1")
            val paywall = app.enhance.ui.ScreenDestinationRenderer(
                navigation.purchase.PurchaseSubscriptionNavGraph(), app.wrapper.PurchaseDirections(component.navigator), javax.inject.Provider { null },
            )
            composeRule.runOnIdle {
                paywall.onPurchaseClosed(
                    app.state.NavBackStackEntryHolder(nav.currentBackStackEntry!!), nav, component.processingViewModel(),
                    component.purchaseViewModel(androidx.lifecycle.SavedStateHandle()),
                )
            }
            composeRule.waitForIdle()
            composeRule.onNodeWithText("Help us improve the app").assertExists()
        } finally {
            component.firebaseRemoteConfig.setActiveValue(key, "")
        }
    }

    /**
     * The developer options' OPEN_SESSION_RECORDING and OPEN_WALKTHROUGH rows (the first commit's options handler,
     * DispatchingFunction kind 11) open the session-recording ask and the walkthrough graph by the handler's routes.
     */
    @Test
    fun devOptionsOpenTheSessionRecordingAskAndTheWalkthrough() {
        val nav = app.purchase.nav.startAppHost(composeRule, component, "QaGraph")
        val list = androidx.compose.ui.test.hasScrollToNodeAction()
        composeRule.onNode(list).performScrollToNode(androidx.compose.ui.test.hasText("OPEN_SESSION_RECORDING"))
        tap("OPEN_SESSION_RECORDING")
        composeRule.waitUntil(10_000) { nav.currentBackStackEntry?.arguments?.getBoolean("isComingFromWalkthrough") == true }
        composeRule.runOnIdle { nav.popBackStack() }
        composeRule.onNode(list).performScrollToNode(androidx.compose.ui.test.hasText("OPEN_WALKTHROUGH"))
        tap("OPEN_WALKTHROUGH")
        composeRule.waitUntil(10_000) { nav.currentDestination?.parent?.route == "WalkThroughGraph" }
    }
}
