package app.beforeafter

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.navigation.registerComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UiHelpersTest {
    private val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(registerComposeActivity()).around(rule)

    @Test
    fun infoDialogShowsItsTextsAndEachButtonCallsItsOwnAction() {
        var confirms = 0
        var seconds = 0
        rule.setContent {
            InfoDialog(
                false, null, null, "Title here", 0L, "Message here", 0L, null, "Okay", null, "Later", 0L, false,
                { seconds++ }, { confirms++ }, null, currentComposer, 0, 0, 39637,
            )
        }
        rule.onNodeWithText("Title here").assertExists()
        rule.onNodeWithText("Message here").assertExists()
        rule.onNodeWithText("Okay").performClick()
        assertEquals(1 to 0, confirms to seconds)
        rule.onNodeWithText("Later").performClick()
        assertEquals(1 to 1, confirms to seconds)
    }

    @Test
    fun rangeSliderLabelsTheValueInPercentAndADragMovesIt() {
        var value by mutableFloatStateOf(0.25f)
        rule.setContent {
            RangeSlider(
                Modifier.fillMaxWidth(), value, "", false, false, widgets.SliderRange(zn.a_2(0f, 1f)),
                MutableInteractionSource(), 0f, 0f, 0f, 0f,
                app.compose.ui.l0_2(Color.White, 0, 0, Color.White, 0, 0, 0, 0, 0, 0),
                0L, { value = it }, currentComposer, 0, 0x1fffff and 0b1111111111110.inv() or 0b111111110100,
            )
        }
        rule.onNodeWithText("25").assertExists()
        // Along the track's row (the bottom of the slider; the value label and its spacing sit above it).
        rule.onRoot().performTouchInput { swipe(Offset(left + 5f, bottom - 5f), Offset(right - 5f, bottom - 5f)) }
        rule.waitForIdle()
        assertTrue("value after a drag to the right: $value", value > 0.25f)
    }
}
