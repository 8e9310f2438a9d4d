package tooltips

import android.content.SharedPreferences
import androidx.core.content.edit

/** Whether the tooltip stored under [key] was shown (and closed) already. */
class TooltipPreferences(private val preferences: SharedPreferences, private val key: String) {
    fun isShown(): Boolean = preferences.getBoolean(key, false)

    fun markShown() = preferences.edit { putBoolean(key, true) }
}
