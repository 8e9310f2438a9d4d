/*
 * Holds removeToolContent, an i3.r_2 built from a key, RemoveToolContent.INSTANCE and false.
 */
package app.ui.editor;

public abstract class ToolContentHolder {
    public static final i3.r_2 removeToolContent = new i3.r_2(1085755768, RemoveToolContent.INSTANCE, false);
}
