package tools

/** Whether a result tool can be chosen now: the tool bar's item state. */
typealias ToolAvailability = app.tool.intent.ToolItemState
