package app.editor.enhance;

/**
 * Marks the enhancement groups whose tools are selectable options (ToolType.isSelectableOption):
 * bokeh, colours, face enhancer, low light.
 */
public interface LoaderStatus {
}
