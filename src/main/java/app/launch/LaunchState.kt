/*
 * Reads whether this is the first launch and which version code the app first launched with.
 */
package app.launch

import config.BuildConfig
import android.content.SharedPreferences

class LaunchState(val defaultPreferences: SharedPreferences, val buildConfig: BuildConfig) {
    val isFirstLaunch = defaultPreferences.getBoolean("IS_FIRST_LAUNCH", true)
    val firstLaunchVersionCode: Int? = if(isFirstLaunch) {
        buildConfig.VERSION_CODE
    } else {
        val code = defaultPreferences.getInt("FIRST_LAUNCH_VERSION_CODE", -1)
        // A stored code of zero or below, including the -1 default when none was saved, gives
        // null.
        if (code > 0) {
            code
        } else {
            null
        }
    }

}
