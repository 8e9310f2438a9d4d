/*
 * Holds the tools bottom bar inputs: boxed tool list, colorize tooltip flag, and mode toggle icon,
 * text and click action.
 */
package app.coroutines

import app.beforeafter.ActionRunner
import app.state3.ResultBox
import app.tool.intent.ToolItem

data class ToolsBottomBarConfig(
    val tools: ResultBox<List<ToolItem>>,
    val showColorizeFreeTooltip: Boolean,
    val modeToggleIcon: Int,
    val modeToggleText: String,
    val onModeToggleClick: ActionRunner,
)
