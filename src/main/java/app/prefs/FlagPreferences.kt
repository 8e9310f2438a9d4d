package app.prefs

import android.content.SharedPreferences

/** A stored yes/no answer under [key] (e.g. whether the photo examples were seen, whether storage access was asked). */
class FlagPreferences(val preferences: SharedPreferences, val key: String)
