package app.launch

import android.content.SharedPreferences
import config.BuildSettings

class FirstLaunchState(val defaultPreferences: SharedPreferences, val buildConfig: BuildSettings) {
        val preferences: SharedPreferences
            get() = defaultPreferences

        val isFirstLaunch: Boolean

        /**
         * Null when no positive code was stored. The stored default -1 maps to null.
         */
        val firstLaunchVersionCode: Int?

    init {
        this.isFirstLaunch = this.defaultPreferences.getBoolean("IS_FIRST_LAUNCH", true)
        // on the first launch the version code of the running build is used
        this.firstLaunchVersionCode = if (this.isFirstLaunch) this.buildConfig.VERSION_CODE else this.defaultPreferences.getInt("FIRST_LAUNCH_VERSION_CODE", -1).takeIf { it > 0 }
    }
}
