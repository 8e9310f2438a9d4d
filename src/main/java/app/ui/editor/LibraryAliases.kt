// The names under which the decompiled tree uses these app classes, joined to one class each.
package app.ui.editor

/** The remove screen's tool (SwitchedFunction kind 6 hands it to ChooseTool). */
typealias EditorTool = GridLayoutResult
