package app.tool.intent;

/**
 * Implemented by the entries that ModeSource.resolveMode returns.
 */
public interface Toggleable {
    boolean isToggled();

    /** Whether choosing one item of this group turns the others off (the toggled groups: face, bokeh). */
    default boolean isSingleChoice() {
        return isToggled();
    }
}
