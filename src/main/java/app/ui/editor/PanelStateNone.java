package app.ui.editor;

import app.drawing.GestureEvent;

/**
 * Four separate instances with no fields; only identity tells them apart.
 */
public final class PanelStateNone extends GestureEvent {
    public static final PanelStateNone INSTANCE = new PanelStateNone();
    public static final PanelStateNone SECOND = new PanelStateNone();
    public static final PanelStateNone THIRD = new PanelStateNone();
    public static final PanelStateNone FOURTH = new PanelStateNone();
    /** The panel's collapsed and expanded states (ConstantFunction0 kinds 22 and 23 hand them on). */
    public static final PanelStateNone collapsed = new PanelStateNone();
    public static final PanelStateNone expanded = new PanelStateNone();
}
