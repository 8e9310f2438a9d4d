package app.navigation

import analytics2.AnalyticsLog
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/** The onboarding as the app's NavHost joins it: the component's graphs on the first commit's host, then [appGraphs], over an [AppComponent]. */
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
    fun firstLaunchWalkthroughAnswersThenPhotoAccessDeniedShowsTheDeniedDialog() {
        val onboarding = component.onboarding
        onboarding.remoteConfig.setActiveValue("onboarding_age_question_variant_v2", "VARIANT_A")
        onboarding.remoteConfigInitializeListener.startWaitingInitialization()
        assertTrue(component.showWalkthroughProvider.shouldShowWalkthrough())
        start("WalkThroughGraph")
        composeRule.waitUntil(5_000) {
            composeRule.onAllNodes(hasText("Photo enhancement in one tap")).fetchSemanticsNodes().isNotEmpty()
        }
        repeat(4) { tap("Continue") }
        tap("👨  Male")
        tap("25–34")
        tap("Enhance my photos")
        tap("Continue")
        tap("Continue")

        assertEquals("male", onboarding.preferences.getString("GENDER", null))
        assertEquals("25_34", onboarding.preferences.getString("AGE", null))
        val analytics = onboarding.analytics as AnalyticsLog
        assertEquals("enhance_my_photos", analytics.userProperties["purpose"])
        assertFalse(component.showWalkthroughProvider.shouldShowWalkthrough())

        tap("Allow access")
        val activity = shadowOf(composeRule.activity)
        val request = activity.lastRequestedPermission
        composeRule.activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED },
        )
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Photo access denied").assertExists()
        assertTrue(analytics.events.any { it.first == "photos_permission_result" && it.second == mapOf("granted" to false) })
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

        composeRule.runOnIdle { navController.navigate("SessionRecordPermissionDestination?source=home") }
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
}
