/*
 * Interface exposing a DelayFlow host and a launch method that takes an activity, two function
 * callbacks and a string.
 */
package app.permission2;

import app.flow.sharing.DelayFlow;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public interface ActivityLauncher
{
    DelayFlow getHost();

    void launch(Activity activity, Function0 activityProvider, Function0 onResult, String callback);
}
