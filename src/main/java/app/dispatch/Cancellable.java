/*
 * Single-method callback used to cancel some ongoing work.
 */
package app.dispatch;

public interface Cancellable {
    void cancel();
}
