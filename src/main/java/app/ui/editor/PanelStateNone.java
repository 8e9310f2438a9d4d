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
    /** The four instances under the names the editor's intent handler (DispatchingLambda kind 13) compares with. */
    public static final PanelStateNone SUBMIT = INSTANCE;
    public static final PanelStateNone CLOSE = SECOND;
    public static final PanelStateNone COMPARE_START = THIRD;
    public static final PanelStateNone COMPARE_END = FOURTH;
}
