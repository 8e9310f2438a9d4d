// A tool button's click (ToolsHeader.ToolButton's onClick): a function of no arguments.
package app.toolclick

typealias ToolClickAction = Function0<*>
