package app.ui.editor;

/**
 * Base of the editor panel's state singletons (EmptyPanel, PanelStateMode); it holds nothing itself.
 */
public abstract class PanelState {
}
