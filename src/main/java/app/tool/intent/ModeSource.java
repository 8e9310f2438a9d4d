/*
 * ToolItem.getMode and isMarked call resolveMode on any item that implements this.
 */
package app.tool.intent;

public interface ModeSource {
    Toggleable resolveMode();
}
