/*
 * Two-step callback contract with start and stop hooks.
 */
package app.dispatch;

public interface Lifecycle {
    void start();

    void stop();
}
