/*
 * Read-only access to a single held value.
 */
package app.dispatch;

public interface ValueHolder {
    Object getValue();
}
