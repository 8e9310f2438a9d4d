package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the shared preferences that one store of the app reads and writes.
 */
class PreferencesAccessor(val preferences: SharedPreferences, val kind: Int = 0) {
    constructor(context: Context) : this(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
}
