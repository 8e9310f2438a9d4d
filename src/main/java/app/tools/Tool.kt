// A tool of the result's bar (its icon and title): the tool entries' base class.
package app.tools

typealias Tool = app.tool.intent.ToolItem
