/*
 * Resource contract with a single release call.
 */
package app.dispatch;

public interface Releasable {
    void release();
}
