package app.walkthrough

import analytics2.AnalyticsLog
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class WalkthroughScreenTest {
    private val registerActivity = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    @Test
    fun answersReachPreferencesAndAnalyticsThenTheWalkthroughFinishes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val analytics = AnalyticsLog()
        val component = OnboardingComponent(app, analytics)
        // The age question is asked only in its A/B group VARIANT_A.
        component.remoteConfig.setActiveValue("onboarding_age_question_variant_v2", "VARIANT_A")
        component.remoteConfigInitializeListener.startWaitingInitialization()
        var finished = false
        composeRule.setContent {
            WalkthroughScreen(viewModel(factory = component.walkthroughViewModelFactory())) { finished = true }
        }
        composeRule.waitUntil(5_000) { composeRule.onAllNodesWithTextExists("Photo enhancement in one tap") }
        repeat(4) {
            composeRule.onNodeWithText("Continue").performClick()
            composeRule.waitForIdle()
        }
        composeRule.onNodeWithText("What is your gender?").assertExists()
        composeRule.onNodeWithText("👨  Male").performClick()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("25–34").performClick()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Enhance my photos").performClick()
        composeRule.waitForIdle()

        val prefs = component.preferences
        assertEquals("male", prefs.getString("GENDER", null))
        assertEquals("25_34", prefs.getString("AGE", null))
        assertEquals("male", analytics.userProperties["gender"])
        assertEquals("enhance_my_photos", analytics.userProperties["purpose"])
        assertTrue(analytics.events.any { it.first == "onboarding_select_age" && it.second == mapOf("value" to "25_34") })
        assertEquals("variant_a", analytics.userProperties["onboarding_age_ab_variant"])
        assertTrue(finished)
        assertTrue(component.walkthroughPreferences.isWalkthroughShown)
    }

    private fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.onAllNodesWithTextExists(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
}
