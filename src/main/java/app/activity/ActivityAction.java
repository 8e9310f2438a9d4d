package app.activity;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * An action launched from an activity, with a separate prepare step.
 */
public interface ActivityAction {

    void prepare();

    void launch(Activity from, Function0 invokeDispatchAfterExit);

    /** {@link #launch} under the name that BackgroundTask kind 23 calls. */
    default void start(Activity from, Function0 invokeDispatchAfterExit) {
        launch(from, invokeDispatchAfterExit);
    }
}
