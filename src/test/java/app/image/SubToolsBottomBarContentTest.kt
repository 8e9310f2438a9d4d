package app.image

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.registerComposeActivity
import app.state3.ResultBox
import app.tool.intent.BokehEntry
import app.tool.intent.ColorsEntry
import app.tool.intent.LowLightFix
import app.tool.intent.ToolIntent
import app.tool.intent.ToolItem
import app.tool.intent.ToolItemState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The result's tool bar row (the tree's bar content over SubToolItem). */
@RunWith(RobolectricTestRunner::class)
class SubToolsBottomBarContentTest {
    private val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(registerComposeActivity()).around(rule)

    private val tools: List<ToolItem> = listOf(LowLightFix.INSTANCE, ColorsEntry.INSTANCE, BokehEntry.INSTANCE)
    private val states = mapOf(LowLightFix.INSTANCE to ToolItemState.CHECKED, ColorsEntry.INSTANCE to ToolItemState.DISABLED)

    private fun show(optionsRow: Boolean, enabled: Boolean, intents: MutableList<ToolIntent>) = rule.setContent {
        Row {
            SubToolsBottomBarContent(ResultBox(tools), ResultBox(states), optionsRow, { intents += it }, enabled)
                .invoke(this, currentComposer, 0)
        }
    }

    @Test
    fun aDisabledToolTakesNoClickAndOnlyToolsWithOptionsShowTheArrow() {
        val intents = mutableListOf<ToolIntent>()
        show(optionsRow = false, enabled = true, intents)
        rule.onNodeWithText("Colors").performClick()
        // Bokeh is in no state (neither on nor disabled): it takes the click.
        rule.onNodeWithText("Low light").performClick()
        rule.onNodeWithText("Bokeh").performClick()
        rule.runOnIdle { assertEquals(listOf(ToolIntent(LowLightFix.INSTANCE), ToolIntent(BokehEntry.INSTANCE)), intents) }
        rule.onAllNodesWithText("\u25BE").assertCountEquals(1)
    }

    @Test
    fun anOptionsRowHidesTheArrowAndADisabledBarTakesNoClick() {
        val intents = mutableListOf<ToolIntent>()
        show(optionsRow = true, enabled = false, intents)
        rule.onNodeWithText("Bokeh").performClick()
        rule.runOnIdle { assertEquals(emptyList<ToolIntent>(), intents) }
        rule.onAllNodesWithText("\u25BE").assertCountEquals(0)
    }
}
