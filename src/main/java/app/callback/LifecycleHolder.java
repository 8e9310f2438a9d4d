/*
 * Extends androidx.lifecycle.x_2 and adds one accessor that returns a DialogHost.
 */
package app.callback;

public interface LifecycleHolder extends androidx.lifecycle.x_2 {

    public abstract DialogHost getViewModel();
}
