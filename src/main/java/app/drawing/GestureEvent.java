package app.drawing;

/**
 * Base of the editor events its callers hand to the editor's intent handler as plain values
 * (app.ui.editor.BrushProgressChanged, app.ui.editor.PanelStateNone); it holds nothing itself.
 */
public abstract class GestureEvent {
}
