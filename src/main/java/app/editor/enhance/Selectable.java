/*
 * Enhancer whose isEnabled decides, through ToolType.isEnabled, whether the tools under it are
 * enabled.
 */
package app.editor.enhance;

public interface Selectable {
    boolean isEnabled();
}
