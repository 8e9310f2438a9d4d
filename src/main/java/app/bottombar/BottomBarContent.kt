/*
 * Renders the body of the bottom bar by switching on the bar type. The main tools bar gets a fixed
 * row of five main tools with their current states. The tool list bar gets the list panel. Any
 * detail bar gets the detail panel, which is told whether the bar is the expanded variant.
 */
package app.bottombar

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bottombar.BottomBarType
import bottombar.ExpandedToolDetailBar
import bottombar.MainToolsBar
import bottombar.ToolDetailBar
import bottombar.ToolListBar
import app.ui.misc.ObjectHolder
import tool.FifthMainTool
import tool.FirstMainTool
import tool.FourthMainTool
import tool.SecondMainTool
import tool.ThirdMainTool
import app.tools.Tool
import tool.ToolState

/** Bottom bar body; what it shows depends on [bottomBarType]. */
@Composable
fun BottomBarContent(
    bottomBarType: BottomBarType,
    toolsState: ObjectHolder<Map<Tool, ToolState>>,
    onIntent: (Any?) -> Unit,
    showLabels: Boolean,
    tools: ObjectHolder<List<Tool>>,
    isBottomBarExpanded: Boolean,
) {
    // animateContentSize makes the bar grow or shrink smoothly when switching between bar types
    // changes its height.
    Box(modifier = Modifier.animateContentSize()) {
        when (bottomBarType) {
            // The five main tools are hard-coded in this order, so the `tools` parameter does not
            // affect this row; only `toolsState` supplies each tool's checked or disabled look.
            MainToolsBar -> ToolsUi.toolsRow(
                ObjectHolder(listOf(FirstMainTool, SecondMainTool, ThirdMainTool, FourthMainTool, FifthMainTool)),
                toolsState,
                onIntent,
            )
            // The list panel gets `tools` but not `toolsState`, while the detail panel below gets
            // both.
            ToolListBar -> ToolListPanel(showLabels, tools, isBottomBarExpanded, onIntent)
            is ToolDetailBar -> ToolDetailPanel(
                showLabels,
                tools,
                toolsState,
                bottomBarType is ExpandedToolDetailBar,
                onIntent,
            )
        }
    }
}
