// The restart block of ToolsHeader.ToolList: the first commit's PanelContentFunction (it draws the row again with the
// same arguments).
package app.bottombar

typealias ToolListRestart = PanelContentFunction
