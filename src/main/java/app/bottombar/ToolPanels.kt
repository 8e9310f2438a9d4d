package app.bottombar

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.SubToolsBottomBarContent
import app.state3.ResultBox
import app.tool.intent.ToolIntent
import app.tools.Tool
import app.ui.misc.ObjectHolder
import tool.ToolState

/**
 * A row of tool items drawn by the first commit's bar content ([states] say which are on or not
 * available), all in sight when [expanded] (it wraps onto the next line), else scrolling sideways;
 * a tap sends the tool's intent to [onIntent].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ToolItemsRow(tools: List<Tool>, states: Map<Tool, ToolState>, expanded: Boolean, onIntent: (Any?) -> Unit) {
    FlowRow(
        Modifier.fillMaxWidth().then(if (expanded) Modifier else Modifier.horizontalScroll(rememberScrollState()))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val row: FlowRowScope = this
        SubToolsBottomBarContent(ResultBox(tools), ResultBox(states), true, { intent: ToolIntent -> onIntent(intent) }, true)
            .invoke(row, currentComposer, 0)
    }
}

/** A tool sheet's list of tools (the edit tools): they carry no state. */
@Composable
fun ToolListPanel(showLabels: Boolean, tools: ObjectHolder<List<Tool>>, isBottomBarExpanded: Boolean, onIntent: (Any?) -> Unit) {
    ToolItemsRow(tools.value, emptyMap(), isBottomBarExpanded, onIntent)
}

/** A tool's options with their states (the one picked shows as on). */
@Composable
fun ToolDetailPanel(
    showLabels: Boolean,
    tools: ObjectHolder<List<Tool>>,
    toolsState: ObjectHolder<Map<Tool, ToolState>>,
    expanded: Boolean,
    onIntent: (Any?) -> Unit,
) {
    ToolItemsRow(tools.value, toolsState.value, expanded, onIntent)
}
