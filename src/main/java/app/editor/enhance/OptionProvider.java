/*
 * Implemented by tools that name a Selectable enhancer, which ToolType reads through getEnhancer2.
 */
package app.editor.enhance;

public interface OptionProvider {
    Selectable getEnhancer();
}
