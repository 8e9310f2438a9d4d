package eldelin

import android.content.SharedPreferences
import app.navigation3.NavigationChannel
import prefs.preferenceFlow

object PhotoUiUtils {
    /** Navigates to [route] with default options. */
    @JvmStatic
    fun addDefaultItem(navigator: NavigationChannel, route: String) = navigator.navigate(route) { _: Any? -> }

    /** The Boolean stored under [key], kept current as it changes. */
    @JvmStatic
    fun preferenceFlow(preferences: SharedPreferences, key: String, default: Boolean) = preferences.preferenceFlow(key, default)
}
