package app.tool.intent

/** How the result's tool bar shows a tool: on (CHECKED), not available now (DISABLED), or neither. */
enum class ToolItemState { ENABLED, CHECKED, DISABLED }
