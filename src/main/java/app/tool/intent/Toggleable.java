package app.tool.intent;

/**
 * Implemented by the entries that ModeSource.resolveMode returns.
 */
public interface Toggleable {
    boolean isToggled();
}
