// How the tool bar shows a tool (on, not available now, or neither): the result's tool-item state.
package tool

typealias ToolState = app.tool.intent.ToolItemState
