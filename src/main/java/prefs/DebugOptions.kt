package prefs

import android.content.SharedPreferences
import devconfig.DevConfigStore

/** The developer options' preferences, opened on first use; keys as devconfig.DevConfigStore names them. */
class DebugOptions(private val open: () -> SharedPreferences) {
    var preferences: SharedPreferences? = null
        private set

    fun ensureInitialized() {
        if (preferences == null) preferences = open()
    }

    companion object {
        @JvmStatic
        fun keyFor(name: String): String = DevConfigStore.prefKey(name)
    }
}
