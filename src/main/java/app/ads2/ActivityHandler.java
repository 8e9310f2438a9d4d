/*
 * Contract with one method taking an Activity, an AdLoadStep and a LambdaAdapter callback.
 */
package app.ads2;

import app.functional.LambdaAdapter;

import android.app.Activity;

public interface ActivityHandler {

    void show(Activity activity, AdLoadStep step, LambdaAdapter callback);
}
