package walkthrough

import android.content.SharedPreferences

/**
 * Whether the walkthrough and its welcome video have been shown.
 */
class WalkthroughPreferences(val preferences: SharedPreferences) {
    var isWalkthroughShown: Boolean
        get() = preferences.getBoolean(KEY_WALKTHROUGH_SHOWN, false)
        set(value) = preferences.edit().putBoolean(KEY_WALKTHROUGH_SHOWN, value).apply()

    var isWelcomeVideoShown: Boolean
        get() = preferences.getBoolean(KEY_WELCOME_VIDEO_SHOWN, false)
        set(value) = preferences.edit().putBoolean(KEY_WELCOME_VIDEO_SHOWN, value).apply()

    companion object {
        const val KEY_WALKTHROUGH_SHOWN = "IS_WALKTHROUGH_SHOWN"
        const val KEY_WELCOME_VIDEO_SHOWN = "IS_WELCOME_VIDEO_SHOWN"
    }
}
