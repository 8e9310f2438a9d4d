package app.activity;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * An action launched from an activity, with a separate prepare step.
 */
public interface ActivityAction {

    void prepare();

    void launch(Activity from, Function0 invokeDispatchAfterExit);
}
