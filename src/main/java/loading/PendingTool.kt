package loading

import app.tool.intent.ToolItem

/** A tool chosen while another run was under way, to run when that one ends. */
data class PendingTool(val tool: ToolItem, val isSelected: Boolean)
