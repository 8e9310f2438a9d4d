// The object-removal editor's tools (Erase, Restore, Move), under the name app/ui/gallery/DispatchingLambda kinds
// 13 and 14 cast to: ordinal 0 erases under the mask, 1 paints the original back, as EditorViewModel.applyMask does.
package editor

typealias EditorTool = app.ui.editor.GridLayoutResult
