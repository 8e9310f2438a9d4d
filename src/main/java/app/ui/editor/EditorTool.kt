// The name under which SwitchedFunction's kind 6 casts the chosen tool: the type ChooseTool holds.
package app.ui.editor

typealias EditorTool = GridLayoutResult
