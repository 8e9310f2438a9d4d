package app.wellevex

import ai.params.AspectRatio
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.aigeneration.AiGenerationScreenState
import app.aigeneration2.AiGenerationType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AiGenerationScreenTest {
    private val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun generateCarriesWhetherThePromptHoldsABlockedWordAndShowsTheCost() {
        val intents = mutableListOf<AiGenerationIntent>()
        rule.setContent {
            AiGenerationScreen(
                AiGenerationScreenState(
                    AiGenerationType.IMAGE, 3, TextFieldValue("a Nude cat"), null, AspectRatio.SQUARE_1_1,
                    showAspectRatioSheet = false, showErrorDialog = false, nsfwWords = setOf("nude"),
                ),
                showBlockedWordsDialog = true,
                onDismissBlockedWordsDialog = {},
                onIntent = { intents += it },
            )
        }
        // The tree's body (InspireMeScreenLambda): the cost beside the boost icon, under the generate button.
        rule.onNodeWithText("3").assertExists()
        rule.onNodeWithText("Generate").performClick()
        rule.onNodeWithText("Inspire me").performClick()
        assertEquals(listOf(OnGenerateClick(true), OnInspirePrompt), intents)
        rule.onNodeWithText("Prompt not allowed").assertExists()
    }
}
