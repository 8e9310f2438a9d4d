/*
 * Readable state whose current value can be read through getValue.
 */
package app.flow.sharing;

public interface StateValue extends ReadableState {
    Object getValue();
}
