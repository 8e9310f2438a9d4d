// The intent a tap on a tool of the bar sends: the tool entry's intent.
package tool

typealias SelectTool = app.tool.intent.ToolIntent
