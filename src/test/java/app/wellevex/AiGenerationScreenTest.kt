package app.wellevex

import ai.params.AspectRatio
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.input.TextFieldValue
import app.aigeneration.AiGenerationScreenState
import app.aigeneration2.AiGenerationType
import app.navigation.registerComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiGenerationScreenTest {
    private val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(registerComposeActivity()).around(rule)

    /** The screen for an image of [prompt] (cost 3, square), the intents it hands on. */
    private fun show(prompt: String, sheet: Boolean = false, words: Set<String> = emptySet(), blocked: Boolean = false): List<AiGenerationIntent> {
        val intents = mutableListOf<AiGenerationIntent>()
        rule.setContent {
            AiGenerationScreen(
                AiGenerationScreenState(
                    AiGenerationType.IMAGE, 3, TextFieldValue(prompt), null, AspectRatio.SQUARE_1_1,
                    showAspectRatioSheet = sheet, showErrorDialog = false, nsfwWords = words,
                ),
                showBlockedWordsDialog = blocked,
                onDismissBlockedWordsDialog = {},
                onIntent = { intents += it },
            )
        }
        return intents
    }

    @Test
    fun generateCarriesWhetherThePromptHoldsABlockedWordAndShowsTheCost() {
        val intents = show("a Nude cat", words = setOf("nude"), blocked = true)
        // The tree's body (InspireMeScreenLambda): the cost beside the boost icon, under the generate button.
        rule.onNodeWithText("3").assertExists()
        rule.onNodeWithText("Generate").performClick()
        rule.onNodeWithText("Inspire me").performClick()
        assertEquals(listOf(OnGenerateClick(true), OnInspirePrompt), intents)
        rule.onNodeWithText("Prompt not allowed").assertExists()
    }

    @Test
    fun backIsTheTreesThrottledClickAndASecondTapWithin400msIsIgnored() {
        val intents = show("")
        // The tree's back (PanelContentLambda kind 4, GenerationBackClick): the second tap comes too soon (its clock is
        // the wall clock).
        rule.onNodeWithContentDescription("Back").performClick().performClick()
        assertEquals(listOf(OnBack), intents)
        Thread.sleep(500)
        rule.onNodeWithContentDescription("Back").performClick()
        assertEquals(listOf(OnBack, OnBack), intents)
    }

    @Test
    fun aRowOfTheAspectRatioSheetSelectsItsRatioAndClosesTheSheet() {
        val intents = show("a cat", sheet = true)
        // The tree's rows (AbstractDecoder.SelectedRatioItem), one a ratio.
        rule.onNodeWithText("16:9").performClick()
        assertEquals(listOf(SelectAspectRatio(AspectRatio.LANDSCAPE_16_9), OnHideAspectRatioSheet), intents)
    }

    @Test
    fun aVideoPromptWithABlockedWordGetsTheVideoDialogWhoseAnswersCloseIt() {
        var dialogs = 0
        rule.setContent {
            var shown by remember { mutableStateOf(true) }
            AiGenerationScreen(
                AiGenerationScreenState(
                    AiGenerationType.VIDEO, 3, TextFieldValue("gore"), null, AspectRatio.SQUARE_1_1,
                    showAspectRatioSheet = false, showErrorDialog = false, nsfwWords = setOf("gore"),
                ),
                showBlockedWordsDialog = shown,
                onDismissBlockedWordsDialog = { shown = false; dialogs++ },
                onIntent = {},
            )
        }
        // The tree's dialog (DialogContentLambda variant 0): the video text, Edit prompt and Cancel.
        rule.onNodeWithText("Your prompt holds words that can't be used for videos. Please change the marked words.").assertExists()
        rule.onNodeWithText("Edit prompt").assertExists()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Prompt not allowed").assertDoesNotExist()
        assertEquals(1, dialogs)
    }
}
