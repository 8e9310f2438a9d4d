/*
 * Callbacks for entering, exiting and destroying an owner.
 */
package app.dispatch;

public interface Lifecycle2 {
    void onDestroy();

    void onEnter();

    void onExit();
}
