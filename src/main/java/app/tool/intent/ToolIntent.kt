package app.tool.intent

import app.events.ComposableFunction

/**
 * 工具入口。
 */
data class ToolIntent(val tool: ToolItem) : ComposableFunction
