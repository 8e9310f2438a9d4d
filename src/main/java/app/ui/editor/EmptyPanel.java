/*
 * A single shared PanelState with no data, reached through INSTANCE.
 */
package app.ui.editor;

public final class EmptyPanel extends PanelState {
    public static final EmptyPanel INSTANCE = new EmptyPanel();
}
