/*
 * Three separate PanelState instances, INSTANCE, SECOND and THIRD, with no fields of their own.
 */
package app.ui.editor;

public final class PanelStateMode extends PanelState {
    public static final PanelStateMode INSTANCE = new PanelStateMode();
    public static final PanelStateMode SECOND = new PanelStateMode();
    public static final PanelStateMode THIRD = new PanelStateMode();
}
