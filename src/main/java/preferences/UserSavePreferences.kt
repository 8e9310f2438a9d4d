package preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.StateFlow
import prefs.preferenceFlow

/** Whether the user has saved a result yet. */
class UserSavePreferences(private val preferences: SharedPreferences) {
    val state: StateFlow<Boolean> = preferences.preferenceFlow(KEY_USER_SAVED, false)

    fun markSaved() {
        preferences.edit().putBoolean(KEY_USER_SAVED, true).apply()
    }

    companion object {
        const val KEY_USER_SAVED = "USER_SAVED"
    }

    fun markUserSaved() = markSaved()

    /** The preferences, under the name app.callbacks.DispatchFunction kind 14 (the saved flag's listener removal) reads them. */
    val target: SharedPreferences get() = preferences
}
