// The object-removal editor's intents, as app/ui/gallery/DispatchingLambda kind 13 takes them: the panel's fixed
// intents (app.ui.editor.PanelStateNone, a GestureEvent) and the events that carry data (ChooseTool and
// OnMaskGenerated, FilterEvents; BrushProgressChanged, a GestureEvent) have no common base but Any.
package mvi

typealias EditorIntent = Any
